/*
 * Models one rental order and moves it through its statuses. preCreate starts it awaiting pickup,
 * confirmRentGoods lends it out, confirmReturnGoods or buyInsteadOfReturn settle it, paidResult
 * finishes a settlement that is waiting on payment, and cancel or annul close it. Both settle
 * paths share settle, which finishes the order at once when there is no payment record and
 * otherwise waits for the payment result. The amount to charge is the merchant-confirmed rent when
 * confirmType marks one, else the scanned total rent, plus damages. confirmRentGoods,
 * confirmReturnGoods and buyInsteadOfReturn do not check the current status, so callers must check
 * it first.
 */
package com.brivitra.domain.applets.model;

import com.brivitra.domain.applets.exception.ScenicAppletsOrderStatusException;
import com.brivitra.domain.applets.util.CurrencyUtils;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 景区租赁订单（聚合根）：待取货 → 租用中 → 待结算 → 已完成，或关闭
 */
@Data
public class ScenicAppletsOrder {

    /**
     * Milliseconds per hour, used to turn limitTime hours into a deadline offset.
     */
    private static final long HOUR_MILLIS = 3600_000L;

    private ScenicAppletsOrderId id;
    private String orderNum;
    /** 芝麻信用租赁订单号 */
    private String outOrderId;
    private String formId;
    private Long merchantId;
    private Long agentId;
    private String aliUserId;
    private Long createStoreId;
    private Long rentStoreId;
    private Long returnStoreId;
    private Long rentMerchantUserId;
    private Long returnMerchantUserId;
    private Long closeMerchantUserId;
    private ScenicAppletsOrderStatus orderStatus;
    private ScenicAppletsOrderSecStatus orderSecStatus;
    private ScenicAppletsPayStatus payStatus;
    private ScenicAppletsOrderCloseType closeType;
    private ScenicAppletsOrderReturnType returnType;
    private String fundType;
    private BigDecimal creditPrivilegeAmount;
    private Integer totalGoodsNum;
    /** 总押金 */
    private BigDecimal totalGuaranteeAmount;
    private BigDecimal totalRentAmount;
    private BigDecimal damageAmount;
    private BigDecimal paidAmount;
    /** 1 商户已修改租金，以 confirmRentAmount 为准 */
    private Byte confirmType;
    private BigDecimal confirmRentAmount;
    private Long orderPayId;
    private String tagLists;
    private String remark;
    /** 租用时长(小时)，借出时据此算最长归还时间 */
    private Integer limitTime;
    private Date autoCloseTime;
    private Date maxLimitTime;
    private Date rentGoodsTime;
    private Date returnGoodsTime;
    private Date paidTime;
    private Date finishTime;
    private Date closeTime;

    /**
     * 预创建订单：待取货
     */
    public static ScenicAppletsOrder preCreate(String orderNum, String aliUserId, Long createStoreId, Long merchantId, Long agentId,
                                               Integer totalGoodsNum, BigDecimal totalGuaranteeAmount,
                                               Date autoCloseTime, Date maxLimitTime, Integer limitTime) {
        ScenicAppletsOrder order = new ScenicAppletsOrder();
        order.orderNum = orderNum;
        order.aliUserId = aliUserId;
        order.createStoreId = createStoreId;
        order.merchantId = merchantId;
        order.agentId = agentId;
        order.totalGoodsNum = totalGoodsNum;
        order.totalGuaranteeAmount = totalGuaranteeAmount;
        order.autoCloseTime = autoCloseTime;
        order.maxLimitTime = maxLimitTime;
        order.limitTime = limitTime;
        // A new order starts awaiting pickup, with zero damages and confirmType 0. Until a
        // merchant confirms a rent, realRentAmount falls back to the scanned total.
        order.orderStatus = ScenicAppletsOrderStatus.BE_RENT;
        order.damageAmount = BigDecimal.ZERO;
        order.confirmType = 0;
        return order;
    }

    /**
     * 小程序创建芝麻信用订单后提交：记下信用订单号和 formId
     */
    public void orderCommit(String outOrderId, String formId) {
        this.outOrderId = outOrderId;
        this.formId = formId;
    }

    /**
     * 支付宝通知信用订单已创建
     */
    public void orderConfirm(String fundType, Double creditPrivilegeAmount, String outOrderId) {
        this.fundType = fundType;
        // BigDecimal.valueOf uses the Double's shortest decimal string, so 12.5 stays 12.5 and
        // does not become a long binary expansion. A null value stays null.
        this.creditPrivilegeAmount = creditPrivilegeAmount == null ? null : BigDecimal.valueOf(creditPrivilegeAmount);
        this.outOrderId = outOrderId;
    }

    /**
     * 门店借出：租用中，最长归还时间取下单时的到点时间与借出时间加租用时长中较早的
     */
    public void confirmRentGoods(Long rentStoreId, Long merchantUserId, String tagLists, String remark) {
        // One timestamp serves as both the lend time and the base of the deadline, so the two
        // agree.
        Date now = new Date();
        this.orderStatus = ScenicAppletsOrderStatus.BE_RETURN;
        this.rentStoreId = rentStoreId;
        this.rentMerchantUserId = merchantUserId;
        this.rentGoodsTime = now;
        this.tagLists = tagLists;
        this.remark = remark;
        // Example: an order lent at 10:00 with limitTime 3 gets a deadline of 13:00. If it already
        // held a time-point deadline of 12:00, 12:00 is kept; if it held none, 13:00 is set. With
        // no limitTime the stored deadline is left as it is.
        if (limitTime != null) {
            Date deadline = new Date(now.getTime() + limitTime * HOUR_MILLIS);
            if (maxLimitTime == null || deadline.before(maxLimitTime)) {
                this.maxLimitTime = deadline;
            }
        }
    }

    /**
     * 扫码归还时算出的总租金
     */
    public void refreshTotalRentAmount(BigDecimal totalRentAmount) {
        this.totalRentAmount = totalRentAmount;
    }

    /**
     * 商户修改租金：只在租用中
     */
    public void confirmRentAmount(BigDecimal confirmRentAmount) {
        // Only a lent-out order can have its rent changed. Any other status throws and leaves the
        // fields untouched.
        if (orderStatus != ScenicAppletsOrderStatus.BE_RETURN) {
            throw new ScenicAppletsOrderStatusException();
        }
        // Setting the flag makes realRentAmount return confirmRentAmount from now on, overriding
        // any later scanned total.
        this.confirmType = ConfirmType.HAVE.getCode();
        this.confirmRentAmount = confirmRentAmount;
    }

    /**
     * 归还：有待付款（payOrderId）时待结算，否则直接完成
     */
    public void confirmReturnGoods(Long returnStoreId, Long merchantUserId, BigDecimal damageAmount,
                                   ScenicAppletsOrderReturnType returnType, Long payOrderId, String tagLists, String remark) {
        this.returnStoreId = returnStoreId;
        this.returnMerchantUserId = merchantUserId;
        this.damageAmount = damageAmount;
        this.returnType = returnType;
        this.tagLists = tagLists;
        this.remark = remark;
        // The return details are recorded first. settle then stamps the return time and picks the
        // final status.
        settle(payOrderId);
    }

    /**
     * 买下物品代替归还：押金全部扣为租金加赔偿（赔偿 = 押金 - 租金）
     */
    public void buyInsteadOfReturn(BigDecimal totalRentAmount, Long payOrderId) {
        this.totalRentAmount = totalRentAmount;
        // Damages are the part of the deposit the rent does not use. A 100.00 deposit and 30.00
        // rent give 70.00 damage, so payAmount adds back up to the full 100.00. totalRentAmount is
        // set first because realRentAmount reads it, unless a confirmed rent takes precedence.
        this.damageAmount = CurrencyUtils.minus(totalGuaranteeAmount, realRentAmount());
        this.returnType = ScenicAppletsOrderReturnType.BUY_INSTEAD;
        settle(payOrderId);
    }

    /**
     * Without a payment record the order finishes immediately. With one, it waits in BE_PAID until
     * paidResult reports success.
     */
    private void settle(Long payOrderId) {
        Date now = new Date();
        this.returnGoodsTime = now;
        this.orderPayId = payOrderId;
        if (payOrderId == null) {
            this.orderStatus = ScenicAppletsOrderStatus.FINISHED;
            this.finishTime = now;
        } else {
            this.orderStatus = ScenicAppletsOrderStatus.BE_PAID;
        }
    }

    /**
     * 应向用户扣的金额：租金（修改过的为准）加赔偿金
     */
    public BigDecimal payAmount() {
        // Example: a confirmed rent of 20.00 and damage of 5.00 give 25.00.
        return CurrencyUtils.add(realRentAmount(), damageAmount, 2);
    }

    private BigDecimal realRentAmount() {
        if (confirmType != null && confirmType == ConfirmType.HAVE.getCode()) {
            return confirmRentAmount;
        }
        // Without a confirmed rent, a missing scanned total counts as zero, so payAmount still has
        // a rent term.
        return totalRentAmount == null ? BigDecimal.ZERO : totalRentAmount;
    }

    /**
     * 支付宝通知扣款结果：成功时记下实付，待结算的订单完成
     */
    public void paidResult(ScenicAppletsPayStatus payStatus, BigDecimal paidAmount) {
        this.payStatus = payStatus;
        // A failed or in-progress result only records the status. Paid amount, paid time and order
        // status stay as they were.
        if (payStatus == ScenicAppletsPayStatus.PAY_SUCCESS) {
            Date now = new Date();
            this.paidAmount = paidAmount;
            this.paidTime = now;
            // Only an order waiting for settlement finishes here. A success for an order in any
            // other status records the payment but keeps that status.
            if (orderStatus == ScenicAppletsOrderStatus.BE_PAID) {
                this.orderStatus = ScenicAppletsOrderStatus.FINISHED;
                this.finishTime = now;
            }
        }
    }

    /**
     * 取消：只有待取货的订单
     */
    public void cancel(ScenicAppletsOrderCloseType closeType, Long closeMerchantUserId) {
        // Cancelling is allowed only before pickup.
        if (orderStatus != ScenicAppletsOrderStatus.BE_RENT) {
            throw new ScenicAppletsOrderStatusException();
        }
        close(closeType, closeMerchantUserId);
    }

    /**
     * 门店撤销：待取货或租用中的订单，由商户关闭
     */
    public void annul(Long closeMerchantUserId) {
        // Annul also reaches lent-out orders, and it always records the merchant as the closer.
        if (orderStatus != ScenicAppletsOrderStatus.BE_RENT && orderStatus != ScenicAppletsOrderStatus.BE_RETURN) {
            throw new ScenicAppletsOrderStatusException();
        }
        close(ScenicAppletsOrderCloseType.MERCHANT, closeMerchantUserId);
    }

    /**
     * Both close paths end here: they stamp CLOSED, the close type, who closed the order and the
     * current time.
     */
    private void close(ScenicAppletsOrderCloseType closeType, Long closeMerchantUserId) {
        this.orderStatus = ScenicAppletsOrderStatus.CLOSED;
        this.closeType = closeType;
        this.closeMerchantUserId = closeMerchantUserId;
        this.closeTime = new Date();
    }
}
