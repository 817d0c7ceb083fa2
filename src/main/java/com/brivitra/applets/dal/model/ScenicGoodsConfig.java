/*
 * Holds the rental settings of one scenic goods item: deposit and rent amounts, minimum rent unit,
 * limits on rental days and time, billing rule, status, and the picture, name and description
 * shown for it.
 */
package com.brivitra.applets.dal.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields;
 * autoCloseTime is a primitive double and defaults to 0, while every other field is boxed and
 * stays null until set.
 */
@Data
public class ScenicGoodsConfig {
    /**
     * 景区商品ID
     */
    private Long scenicGoodsId;
    /**
     * 自动关闭时间
     */
    private double autoCloseTime;
    /**
     * 允许租的天数
     */
    private Integer allowDays;
    /**
     * 限时使用时间
     */
    private Integer limitTime;
    /**
     * 限时类型
     */
    private Byte limitType;
    /**
     * 限时时间点
     */
    private Date limitTimePoint;
    /**
     * 押金金额
     */
    private BigDecimal depositAmount;
    /**
     * 租金金额
     */
    private BigDecimal rentAmount;
    /**
     * 最小租赁单元
     */
    private Float rentUnit;
    /**
     * 状态
     */
    private Integer rentStatus;
    /**
     * 计算规则
     */
    private Integer computeRule;
    /**
     * 商品图片
     */
    private String goodsPic;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品说明
     */
    private String goodsDesc;
    /**
     * 单位类型
     */
    private Byte unitType;
    /**
     * 租用单位数
     */
    private Integer periodNum;
}
