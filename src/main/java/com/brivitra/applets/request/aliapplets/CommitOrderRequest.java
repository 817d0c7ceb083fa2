/*
 * Carries the fields for committing an order: our order number, the third-party order id, a credit
 * discount and form id.
 */
package com.brivitra.applets.request.aliapplets;

import lombok.Data;

/**
 * No field is validated, so any may arrive null.
 */
@Data
public class CommitOrderRequest {


    /**
     * 我们后台定义的订单号
     */
    private String orderNum;


    /**
     * 三方订单号
     */
    private String outOrderId;

    /**
     * 额外的信誉产品优惠金额
     */
    private Double creditPrivilegeAmount;

    /**
     * 主信誉产品类型
     */
    private String fundType;

    /**
     * FormID
     */
    private String formId;
}
