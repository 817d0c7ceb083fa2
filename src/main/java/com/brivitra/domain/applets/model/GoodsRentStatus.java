/*
 * Rent modes for goods and order lines, with byte codes 1 to 4 and a lookup from code.
 */
package com.brivitra.domain.applets.model;

/**
 * 商品计租方式（商品、订单商品行的 rent_status）
 */
public enum GoodsRentStatus {
    /** 收租金，按单一时长计费 */
    RENT_RECH((byte) 1),
    /** 免租金 */
    RENT_FREE((byte) 2),
    /** 多阶段分时计费 */
    RENT_MULTI_STAG_TIME((byte) 3),
    /** 多阶段分段计费 */
    RENT_MULTI_STAG_SUBSEC((byte) 4);

    private final byte status;

    GoodsRentStatus(byte status) {
        this.status = status;
    }

    public byte getStatus() {
        return status;
    }

    /**
     * 按编码取计租方式，未知编码返回 null
     */
    public static GoodsRentStatus getRentStatus(Byte status) {
        for (GoodsRentStatus rentStatus : values()) {
            // The null check sits inside the loop, so a null code passes through every constant
            // and ends as null. The Byte is unboxed for the comparison only once it is known to be
            // non-null.
            if (status != null && rentStatus.status == status) {
                return rentStatus;
            }
        }
        return null;
    }
}
