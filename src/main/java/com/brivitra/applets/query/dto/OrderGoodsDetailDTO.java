/*
 * Carries the details of one order's goods item: its display text, deposit, rent pricing fields
 * and return-time limits, including a list of ScenicGoodsPeriod entries.
 */
package com.brivitra.applets.query.dto;

import com.brivitra.applets.dal.model.ScenicGoodsPeriod;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class OrderGoodsDetailDTO {

    private Long goodsId;

    /**
    * 商品名称
    */
    private String goodsName;

    /**
    * 商品图片
    */
    private String goodsPic;

    /**
    * 商品简介
    */
    private String goodsDesc;

    /**
    * 押金
    */
    private BigDecimal deposit;

    /**
    * 限制时间
    */
    private Integer limitTime;

    /**
    * 租售状态
    */
    private Byte rentStatus;

    /**
    * 计算规则
    */
    private Byte computeRule;

    /**
    * 时长单位
    */
    private Byte unitType;

    /**
    * 时间单位数量
    */
    private Float unit;

    /**
    * 租金金额
    */
    private BigDecimal rentAmt;

    /**
     * 时段限制类型
     */
    private Byte limitType;

    /**
     * 最后归还时间点
     */
    private Date limitTimePoint;

    /**
     * 限制时段
     */
    private List<ScenicGoodsPeriod> periodList;
}
