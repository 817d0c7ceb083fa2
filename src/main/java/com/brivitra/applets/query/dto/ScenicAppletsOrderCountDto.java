/*
 * Holds four order counts, and Lombok accessors keep the snake_case names, as in getBe_rent().
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

@Data
public class ScenicAppletsOrderCountDto {
    private Integer be_rent;
    private Integer be_return;
    private Integer be_paid;
    private Integer overtime;
}
