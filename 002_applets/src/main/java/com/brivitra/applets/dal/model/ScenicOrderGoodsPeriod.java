package com.brivitra.applets.dal.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

@Data
@EqualsAndHashCode
@ToString
public class ScenicOrderGoodsPeriod {
    /**
     * Double, so fractional values fit; Lombok equality compares these with Double.compare rather
     * than ==.
     */
    private double periodTime;//单个时段持续的时间
    private double periodRentUnit;//订单时段租赁的数量
    private BigDecimal rentAmount;//订单时段租赁的费用
    private Date startTime;//订单时段起始时间
    private Date endTime;//订单时段截止时间
    private Long scenicGoodsId;
    private Long scenicOrderGoodsId;
    private Byte periodType;
    private Byte goodsPeriodType;
}
