/*
 * Describes one rental time period of a goods item: its start and end, duration, billing unit,
 * rent amount and period type.
 */
package com.brivitra.applets.dal.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok supplies accessors and value equality; all fields are boxed, so any may be null.
 */
@Data
public class ScenicGoodsPeriod {
    /**
     * 时间段ID
     */
    private Long goodsPeriodId;
    /**
     * 开始时间
     */
    private Date startTime;
    /**
     * 结束时间
     */
    private Date endTime;
    /**
     * 租赁时长
     */
    private Integer periodTime;
    /**
     * 时间段计费单位
     */
    private Integer periodRentUnit;
    /**
     * 租金金额
     */
    private BigDecimal rentAmount;
    /**
     * 计费周期类型
     */
    private Byte periodType;
}
