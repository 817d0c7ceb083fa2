/*
 * Maps the byte close_type column to who or what closed an order. getCloseType compares each
 * constant's code with equals, so a null or unknown code yields null.
 */
package com.brivitra.domain.applets.model;

/**
 * 订单关闭类型（scenic_applets_order.close_type）
 */
public enum ScenicAppletsOrderCloseType {
    /** 商户主动关闭 */
    MERCHANT((byte) 1),
    /** 买家主动关闭 */
    CUSTOMER((byte) 2),
    /** 支付宝信用订单（预授权）取消 */
    PRE_AUTH((byte) 3),
    /** 超时未取货，系统自动关闭 */
    SYSTEM((byte) 4);

    public final Byte code;

    ScenicAppletsOrderCloseType(Byte code) {
        this.code = code;
    }

    /**
     * 按类型码查找，没有对应时为 null
     */
    public static ScenicAppletsOrderCloseType getCloseType(Byte code) {
        for (ScenicAppletsOrderCloseType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
