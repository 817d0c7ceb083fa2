/*
 * The side that cancels an order, each tied to the close type to store on the order.
 */
package com.brivitra.domain.applets.model;

/**
 * 取消订单的一方，对应订单的关闭类型
 */
public enum CancelType {
    /** 买家取消 */
    CUSTOMER(ScenicAppletsOrderCloseType.CUSTOMER),
    /** 商户取消 */
    MERCHANT(ScenicAppletsOrderCloseType.MERCHANT);

    /**
     * A public final field, read directly rather than through a getter.
     */
    public final ScenicAppletsOrderCloseType closeType;

    CancelType(ScenicAppletsOrderCloseType closeType) {
        this.closeType = closeType;
    }
}
