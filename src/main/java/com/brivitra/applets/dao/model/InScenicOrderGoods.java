/*
 * One goods line of an order, copying the goods' pricing settings at order time.
 */
package com.brivitra.applets.dao.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 订单商品表 scenic_order_goods（下单时商品计费配置的快照）
 */
@Data
public class InScenicOrderGoods {

    private Long id;
    private Long scenicAppletsOrderId;
    private Long scenicGoodsId;
    private String goodsName;
    private String goodsDesc;
    private String goodsPic;
    private Integer goodsNum;
    /** 单件押金 */
    private BigDecimal guaranteeAmount;
    private BigDecimal rentAmount;
    private Float rentUnit;
    /**
     * Holds a GoodsRentStatus code from 1 to 4.
     */
    private Integer rentStatus;
    /**
     * Holds a GoodsRounding code: 1 bills a started unit in full, 2 defers billing.
     */
    private Integer computeRule;
    private Byte unitType;
    private Byte limitType;
    private Integer limitTime;
    private Date limitTimePoint;
}
