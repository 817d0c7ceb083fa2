/*
 * One order payment record: the amount, status and time, plus the store the payment is settled to.
 */
package com.brivitra.applets.dal.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 订单支付流水 order_pay
 */
@Data
public class AppletsOrderPay {

    private Long id;

    /** 结算门店 */
    private Long storeId;

    private BigDecimal payAmount;

    private Byte payStatus;

    private Date payTime;
}
