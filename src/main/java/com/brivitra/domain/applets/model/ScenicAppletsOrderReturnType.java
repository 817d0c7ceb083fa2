/*
 * Maps the byte return_type column to how the goods came back; buyInsteadOfReturn sets BUY_INSTEAD
 * itself. The lookup compares codes with equals, so null or unknown codes yield null.
 */
package com.brivitra.domain.applets.model;

/**
 * 订单归还方式（scenic_applets_order.return_type）
 */
public enum ScenicAppletsOrderReturnType {
    /** 门店扫码归还 */
    STORE_RETURN((byte) 1),
    /** 邮寄归还，商户确认收货 */
    MAIL_RETURN((byte) 2),
    /** 买下物品，不再归还 */
    BUY_INSTEAD((byte) 3);

    public final Byte code;

    ScenicAppletsOrderReturnType(Byte code) {
        this.code = code;
    }

    /**
     * 按类型码查找，没有对应时为 null
     */
    public static ScenicAppletsOrderReturnType getReturnType(Byte code) {
        for (ScenicAppletsOrderReturnType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
