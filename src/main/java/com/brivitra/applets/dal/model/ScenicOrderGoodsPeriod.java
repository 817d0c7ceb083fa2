/*
 * Holds one pricing stage of an ordered goods item: a duration and unit, or start and end times,
 * plus rent and type codes.
 */
package com.brivitra.applets.dal.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ScenicOrderGoodsPeriod {
    private double periodTime;
    private double periodRentUnit;
    private BigDecimal rentAmount;
    private Date startTime;
    private Date endTime;
    private Byte goodsPeriodType;
    private Byte periodType;
    private Long scenicOrderGoodsId;
    private Long scenicGoodsId;
}
