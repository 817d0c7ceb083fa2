/*
 * Plain data holder for one goods line of an order, tied to its order through
 * scenicAppletsOrderId. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.brivitra.applets.dal.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class ScenicAppletsOrderGoodsDetail {

    private Long id;

    private Long scenicAppletsOrderId;

    private String goodsName;

    private String goodsDesc;

    private String goodsPic;

    private Integer goodsNum;

    private BigDecimal guaranteeAmount;

    private BigDecimal rentAmount;

    private Float rentUnit;

    private Byte rentStatus;

    private Byte computeRule;

    private Byte unitType;

    private Byte limitType;

    private Integer limitTime;

    private Date limitTimePoint;

    /**
     * Nested ScenicGoodsPeriod values travel with the line, and the generated equals and hashCode
     * include this list.
     */
    private List<ScenicGoodsPeriod> periodList;
}
