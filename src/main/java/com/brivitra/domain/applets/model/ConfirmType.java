/*
 * Rent confirmation codes stored on orders; only HAVE, with code 1, is defined.
 */
package com.brivitra.domain.applets.model;

/**
 * 订单租金确认类型（订单的 confirm_type）
 */
public enum ConfirmType {
    /** 商户已确认（修改）租金，以 confirm_rent_amount 为准 */
    HAVE((byte) 1);

    private final byte code;

    ConfirmType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
