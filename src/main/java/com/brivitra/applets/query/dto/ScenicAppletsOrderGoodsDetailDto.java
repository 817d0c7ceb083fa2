/*
 * Describes one goods line of an order, linked by scenicAppletsOrderId, with its amounts, rent
 * unit and time-limit settings. Lombok's @Data generates the accessors.
 */
package com.brivitra.applets.query.dto;

import com.brivitra.applets.dal.model.ScenicGoodsPeriod;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class ScenicAppletsOrderGoodsDetailDto {
    private Long id;
    private Long scenicAppletsOrderId;
    private String goodsName;
    private String goodsDesc;
    private String goodsPic;
    private Integer goodsNum;
    private BigDecimal guaranteeAmount;
    private BigDecimal rentAmount;
    private Float rentUnit;
    private String rentUnitName;
    private Byte rentStatus;
    private Byte unitType;
    private Byte limitType;
    private Integer limitTime;
    private Date limitTimePoint;
    private Byte computeRule;
    /**
     * Holds ScenicGoodsPeriod entries directly, and it stays null until a setter is called because
     * nothing initialises it.
     */
    private List<ScenicGoodsPeriod> periodList;
}
