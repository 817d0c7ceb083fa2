/*
 * One transaction row for an order, updated by orderNum. It holds Alipay's fund order number, the
 * amount, the status and the merchant transaction number.
 */
package com.brivitra.applets.dao.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 表 scenic_applets_order_transaction 的一行
 */
@Data
public class InScenicAppletsOrderTransaction {

    private Long id;

    private String outOrderId;

    private String orderNum;

    private String alipayFundOrderNo;

    private BigDecimal payAmount;

    private String payStatus;

    private String transNo;

    private Date payTime;
}
