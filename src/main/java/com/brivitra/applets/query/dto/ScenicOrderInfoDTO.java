package com.brivitra.applets.query.dto;

import lombok.Data;

/**
 * 小程序订单基本信息
 */
@Data
public class ScenicOrderInfoDTO {

    /**
     * 订单ID
     */
    private Long id;

    /**
     * 订单编号
     */
    private String orderNum;

    /**
     * 商家ID
     */
    private Long merchantId;

    /**
     * 订单状态
     */
    private Byte orderStatus;

    /**
     * 支付宝用户ID
     */
    private String aliUserId;
}
