/*
 * Maps the byte order_status column to the main order status. ScenicAppletsOrder moves an order
 * through the first five; none of its methods sets OVERTIME, and overdue orders are marked through
 * the secondary status. Null or unknown codes look up as null.
 */
package com.brivitra.domain.applets.model;

/**
 * 订单状态（scenic_applets_order.order_status）
 */
public enum ScenicAppletsOrderStatus {
    /** 待取货 */
    BE_RENT((byte) 1),
    /** 租用中，待归还 */
    BE_RETURN((byte) 2),
    /** 已归还，待结算 */
    BE_PAID((byte) 3),
    /** 已完成 */
    FINISHED((byte) 4),
    /** 已关闭 */
    CLOSED((byte) 5),
    /** 已逾期 */
    OVERTIME((byte) 6);

    public final Byte code;

    ScenicAppletsOrderStatus(Byte code) {
        this.code = code;
    }

    /**
     * 按状态码查找，没有对应时为 null
     */
    public static ScenicAppletsOrderStatus getOrderStatus(Byte code) {
        for (ScenicAppletsOrderStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
