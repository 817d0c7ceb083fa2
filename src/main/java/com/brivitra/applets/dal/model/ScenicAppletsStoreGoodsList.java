/*
 * Mutable data holder for one rentable goods listing, with its pricing, rental limits and period
 * list; Lombok generates accessors, equality and toString from all fields.
 */
package com.brivitra.applets.dal.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@EqualsAndHashCode
@ToString
public class ScenicAppletsStoreGoodsList {
    private Long id;

    private String goodsName;

    /**
     * Starts as an empty string, so a new instance has a non-null description until a setter
     * changes it.
     */
    private String goodsDesc = "";

    private String goodsPic;

    private BigDecimal deposit;

    private BigDecimal rentAmt;

    private String rentUnit;

    private Byte rentStatus;

    private Byte unitType;

    private Byte limitType;

    private Integer limitTime;

    private Date limitTimePoint;

    private Byte rounding;

    private List<ScenicGoodsPeriod> periodList;
}
