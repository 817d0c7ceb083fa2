/*
 * Maps an Alipay notify_type string to a handled notification kind, falling back to UNKNOWN.
 */
package com.brivitra.domain.applets.model;

/**
 * 支付宝通知类型（notify_type）
 */
public enum AliNotifyRequestType {

    /**芝麻信用租赁订单创建*/
    ZM_RENT_ORDER_CREATE,

    /**芝麻信用租赁订单完结*/
    ZM_RENT_ORDER_FINISH,

    /**芝麻信用租赁订单取消*/
    ZM_RENT_ORDER_CANCEL,

    /**其他未处理的通知类型*/
    UNKNOWN;

    /**
     * 按通知类型名取枚举，不认识的（含 null）为 UNKNOWN
     */
    public static AliNotifyRequestType getRequestType(String notifyType) {
        for (AliNotifyRequestType type : values()) {
            // Exact, case-sensitive match on the constant name; a null notifyType never matches,
            // so the loop ends and UNKNOWN is returned.
            if (type.name().equals(notifyType)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
