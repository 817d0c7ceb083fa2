package com.brivitra.applets.request.aliapplets;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

/**
 * 支付宝芝麻信用租赁订单通知（JSON），字段沿用支付宝的下划线命名
 */
@Data
public class AliNotifyRequest {

    /**通知类型*/
    private String notify_type;

    /**芝麻信用订单号*/
    private String zm_order_no;

    /**我们后台定义的订单号*/
    private String out_order_no;

    /**使用商家部分权益的金额*/
    private String credit_privilege_amount;

    /**权益渠道：0表示商户自身权益，1表示支付宝权益*/
    private String fund_type;

    /**支付金额*/
    private String pay_amount;

    /**支付状态*/
    private String pay_status;

    /**支付时间（北京时间）*/
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date pay_time;

    /**支付宝资金流水号*/
    private String alipay_fund_order_no;

    /**商户交易流水号*/
    private String out_trans_no;

    /**签名*/
    private String sign;

    /**签名类型*/
    private String sign_type;
}
