/*
 * Records one payment for an order, linking the order number and external order id to the fund
 * order number, transaction number, amount, status and time.
 */
package com.brivitra.applets.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The all-args constructor takes the seven fields in declaration order, from outOrderId to
 * payTime.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class ScenicOrderTransactionCreateCommand {

    private String outOrderId;

    private String orderNum;

    private String alipayFundOrderNo;

    /**支付金额*/
    private BigDecimal payAmount;

    /**订单支付状态 1,支付成功  2,支付失败 */
    private String payStatus;

    private String transNo;

    private Date payTime;
}
