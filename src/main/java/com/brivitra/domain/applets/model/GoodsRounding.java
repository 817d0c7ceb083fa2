/*
 * Billing rounding rules by byte code, with a lookup that yields null for unknown or null codes.
 */
package com.brivitra.domain.applets.model;

/**
 * 计费取整规则（商品的 rounding、订单商品行的 compute_rule：1 立即计费，不足一个单位按一个单位；2 延后计费）
 */
public enum GoodsRounding {
    /** 立即计费 */
    IMMEDIATELY((byte) 1),
    /** 延后计费 */
    UN_IMMEDIATELY((byte) 2);

    public final byte value;

    GoodsRounding(byte value) {
        this.value = value;
    }

    /**
     * 按编码取计费规则，未知编码返回 null
     */
    public static GoodsRounding getComputeRule(Byte value) {
        for (GoodsRounding rounding : values()) {
            // The Byte is unboxed only after the null check, so a null value never throws and
            // simply falls through to null.
            if (value != null && rounding.value == value) {
                return rounding;
            }
        }
        return null;
    }
}
