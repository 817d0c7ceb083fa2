/*
 * Holds the settlement status both as a byte code for the pay_status column and by constant name
 * for payment notifications. getPayStatusByName matches the notification text exactly, case
 * included, and getPayStatus matches the stored code. Each returns null when nothing matches.
 */
package com.brivitra.domain.applets.model;

/**
 * 订单结算（支付宝信用订单完结扣款）状态，名称与支付宝通知的 pay_status 相同
 */
public enum ScenicAppletsPayStatus {
    /** 支付成功 */
    PAY_SUCCESS((byte) 1),
    /** 支付失败 */
    PAY_FAILED((byte) 2),
    /** 支付处理中 */
    PAY_INPROGRESS((byte) 3);

    public final Byte code;

    ScenicAppletsPayStatus(Byte code) {
        this.code = code;
    }

    /**
     * 按支付宝的 pay_status 名称查找，没有对应时为 null
     */
    public static ScenicAppletsPayStatus getPayStatusByName(String name) {
        for (ScenicAppletsPayStatus status : values()) {
            if (status.name().equals(name)) {
                return status;
            }
        }
        return null;
    }

    /**
     * 按状态码查找，没有对应时为 null
     */
    public static ScenicAppletsPayStatus getPayStatus(Byte code) {
        for (ScenicAppletsPayStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
