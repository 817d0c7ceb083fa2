/*
 * Carries a pre-created order's id and number, the store's credit item id, the store and goods
 * names, the goods count and the summed deposit, with Lombok-generated accessors.
 */
package com.brivitra.domain.applets.service.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 预创建的订单：小程序据此创建芝麻信用租赁订单
 */
@Data
public class ScenicOrderCreateDto {

    private Long orderId;

    /** 订单编号（信用订单的 out_order_no） */
    private String orderNum;

    /** 门店的信用租赁商品 item_id */
    private String itemId;

    /** 借出门店名 */
    private String storeName;

    /** 商品名，多件以逗号分隔 */
    private String goodsName;

    private Integer totalGoodsNum;

    /** 总押金（单件押金 × 数量之和） */
    private BigDecimal totalGuaranteeAmount;
}
