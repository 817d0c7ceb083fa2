/*
 * Maps the byte order_sec_status column to a secondary status; the only one is the overdue flag
 * that the overdue job writes. Null or unknown codes look up as null.
 */
package com.brivitra.domain.applets.model;

/**
 * 订单二级状态（scenic_applets_order.order_sec_status）
 */
public enum ScenicAppletsOrderSecStatus {
    /** 待归还且已逾期 */
    BE_RETURN_OVERTIME((byte) 1);

    public final Byte code;

    ScenicAppletsOrderSecStatus(Byte code) {
        this.code = code;
    }

    /**
     * 按状态码查找，没有对应时为 null
     */
    public static ScenicAppletsOrderSecStatus getOrderSecStatus(Byte code) {
        for (ScenicAppletsOrderSecStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
