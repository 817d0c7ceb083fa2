/*
 * Carries one order summary for a user's order list. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class ScenicAppletsOrderByUserDto {
    private Long id;
    private String storeName;
    private Integer totalGoodsNum;
    private Date createTime;
    private Date autoCloseTime;
    private Date maxLimitTime;
    private Date preReturnTime;
    /**
     * Both status levels are plain integer codes, and nothing here maps them to meanings.
     */
    private Integer orderStatus;
    private Integer orderSecStatus;
    private String fundType;
    private String orderPic;
    private String orderGoodsDesc;
}
