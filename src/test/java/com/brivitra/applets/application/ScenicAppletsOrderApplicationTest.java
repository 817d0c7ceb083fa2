/*
 * Runs ScenicAppletsOrderApplication against lifecycle.sql and checks the results with
 * JdbcTemplate reads. Scanning rejects a foreign merchant and an order in the wrong state, and
 * otherwise reports the rent and the remaining room for damage. Store return and mail receipt both
 * bound damage from zero up to deposit minus rent, where a confirmed rent takes the place of the
 * stored one. Each then either waits for payment with status 3 or finishes with status 4.
 */
package com.brivitra.applets.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brivitra.applets.AppletsTestBase;
import com.brivitra.applets.application.dto.ScenicScanOrderDetailDTO;
import com.brivitra.domain.applets.exception.OrderDamageBigException;
import com.brivitra.domain.applets.exception.ScenicAppletsOrderStatusException;
import com.brivitra.domain.applets.exception.ScenicMerchantOrderMismatchException;
import com.brivitra.domain.applets.model.ScenicAppletsOrderReturnType;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The merchant-side state checks and damage bounds of ScenicAppletsOrderApplication that the
 * customer's orders rest on, over lifecycle.sql (order 10 out with rent 15 on a 100 deposit).
 */
class ScenicAppletsOrderApplicationTest extends AppletsTestBase {

    @Autowired
    private ScenicAppletsOrderApplication application;

    @BeforeEach
    void storeAndOrders() {
        // This runs after the base class's schema reload, because JUnit calls superclass
        // @BeforeEach methods first.
        load("lifecycle.sql");
    }

    private int status(long orderId) {
        return jdbc.queryForObject("SELECT order_status FROM scenic_applets_order WHERE id = ?", Integer.class, orderId);
    }

    private void returnGoods(String damage) {
        application.confirmReturnGoods(10L, 1L, 1L, new BigDecimal(damage), ScenicAppletsOrderReturnType.STORE_RETURN, null, null);
    }

    @Test
    void scanChecksMerchantAndStatusAndComputesTheRent() {
        // Merchant 2 does not own OUT10, and FIN11 is in a state that cannot be scanned.
        assertThrows(ScenicMerchantOrderMismatchException.class, () -> application.selectScanOrderDetail("OUT10", 2L));
        assertThrows(ScenicAppletsOrderStatusException.class, () -> application.selectScanOrderDetail("FIN11", 1L));
        ScenicScanOrderDetailDTO scan = application.selectScanOrderDetail("OUT10", 1L);
        // A rent of 15 on the 100 deposit leaves 100 - 15 = 85 as the largest allowed damage.
        assertEquals("15.00", scan.getTotalRentAmount().toPlainString());
        assertEquals("85.00", scan.getMaxDamageAmount().toPlainString());
    }

    @Test
    void returnDamageStaysBetweenZeroAndGuaranteeLessRent() {
        // Pinning the stored rent makes the bound exactly 100 - 15 = 85, so 85.01 is above it and
        // -1 is below zero.
        jdbc.update("UPDATE scenic_applets_order SET total_rent_amount = 15 WHERE id = 10");
        assertThrows(OrderDamageBigException.class, () -> returnGoods("85.01"));
        assertThrows(OrderDamageBigException.class, () -> returnGoods("-1"));
        // With confirm_type 1, the confirmed rent of 20 is used instead, lowering the bound to 80,
        // so 85 now fails.
        jdbc.update("UPDATE scenic_applets_order SET confirm_type = 1, confirm_rent_amount = 20 WHERE id = 10");
        assertThrows(OrderDamageBigException.class, () -> returnGoods("85"));
        returnGoods("80");
        // 20 rent + 80 damage to pay: the order waits for Alipay's settlement
        assertEquals(3, status(10));
        assertEquals("100.00", jdbc.queryForObject(
                "SELECT p.pay_amount FROM order_pay p JOIN scenic_applets_order o ON o.order_pay_id = p.id WHERE o.id = 10", String.class));
    }

    @Test
    void returnWithNothingToPayFinishesTheOrder() {
        // Zero rent and zero damage leave nothing to charge, so status 4 is reached directly and
        // no order_pay row is written.
        jdbc.update("UPDATE scenic_applets_order SET total_rent_amount = 0 WHERE id = 10");
        returnGoods("0");
        assertEquals(4, status(10));
        assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM order_pay", Integer.class));
    }

    private void receipt(long orderId, String damage) {
        // A receipt always uses MAIL_RETURN with the same two ids of 1 that the store return uses.
        application.confirmReceiptGoods(orderId, 1L, 1L, new BigDecimal(damage), ScenicAppletsOrderReturnType.MAIL_RETURN);
    }

    @Test
    void receiptNeedsAnOverdueOrderAndBoundsTheDamageByTheChangedRent() {
        jdbc.update("UPDATE scenic_applets_order SET total_rent_amount = 15 WHERE id = 10");
        // out but not overdue, or overdue-flagged but not out: refused
        assertThrows(ScenicAppletsOrderStatusException.class, () -> receipt(10L, "5"));
        jdbc.update("UPDATE scenic_applets_order SET order_status = 1, order_sec_status = 1 WHERE id = 11");
        assertThrows(ScenicAppletsOrderStatusException.class, () -> receipt(11L, "0"));
        // Flagging order 10 and confirming a rent of 20 gives a bound of 100 - 20 = 80. So -1 and
        // 81 fail, while 80 succeeds and leaves 20 + 80 = 100 to pay, with status 3.
        jdbc.update("UPDATE scenic_applets_order SET order_sec_status = 1, confirm_type = 1, confirm_rent_amount = 20 WHERE id = 10");
        assertThrows(OrderDamageBigException.class, () -> receipt(10L, "-1"));
        assertThrows(OrderDamageBigException.class, () -> receipt(10L, "81"));
        receipt(10L, "80");
        assertEquals(3, status(10));
        assertEquals("100.00", jdbc.queryForObject(
                "SELECT p.pay_amount FROM order_pay p JOIN scenic_applets_order o ON o.order_pay_id = p.id WHERE o.id = 10", String.class));
    }
}
