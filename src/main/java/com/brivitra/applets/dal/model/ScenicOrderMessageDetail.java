/*
 * Plain data holder for one rental order's rent and return times, store names, product name, total
 * rent and damage amounts, with Lombok-generated accessors.
 */
package com.brivitra.applets.dal.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ScenicOrderMessageDetail {

    private Long id;

    private Date rentGoodsTime;

    private String rentStoreName;

    private String productName;

    private Date returnGoodsTime;

    private String returnStoreName;

    private BigDecimal totalRentAmount;

    private BigDecimal damageAmount;
}
