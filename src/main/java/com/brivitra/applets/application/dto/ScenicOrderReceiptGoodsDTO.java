/*
 * Holds the total rent and the maximum damage amount shown before confirming receipt of an overdue
 * order.
 */
package com.brivitra.applets.application.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 逾期订单确认收货前的金额
 */
@Data
public class ScenicOrderReceiptGoodsDTO {

    private BigDecimal totalRentAmount;

    /** 最大赔偿金 = 总押金 - 总租金 */
    private BigDecimal maxDamageAmount;
}
