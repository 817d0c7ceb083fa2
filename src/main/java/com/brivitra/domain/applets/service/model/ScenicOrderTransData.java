package com.brivitra.domain.applets.service.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单交易流水数据
 */
@Data
public class ScenicOrderTransData {

    /**芝麻信用订单号*/
    private String outOrderId;

    /**我们后台定义的订单号*/
    private String orderNum;

    /**支付宝资金流水号*/
    private String alipayFundOrderNo;

    /**支付金额*/
    private BigDecimal payAmount;

    /**支付状态*/
    private String payStatus;

    /**商户交易流水号*/
    private String transNo;

    /**支付时间*/
    private Date payTime;
}
