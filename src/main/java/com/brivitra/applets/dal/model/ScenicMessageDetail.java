/*
 * Gathers one rental's message details: rent and return times and stores, duration, total amount,
 * goods name and note.
 */
package com.brivitra.applets.dal.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class ScenicMessageDetail {
    private Date rentTime;
    private String rentStoreName;
    private Date returnTime;
    private String returnStoreName;
    private Double periodTime;
    private BigDecimal totalAmount;
    private Date createTime;
    private String goodsName;
    private String note;
}
