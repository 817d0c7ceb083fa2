package com.brivitra.applets.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单交易流水更新命令；全参构造的参数顺序即字段顺序（支付宝通知处理按此顺序传参）
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ScenicOrderTransactionUpdateCommand {

    /**芝麻信用订单号*/
    private String outOrderId;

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

    /**我们后台定义的订单号*/
    private String orderNum;
}
