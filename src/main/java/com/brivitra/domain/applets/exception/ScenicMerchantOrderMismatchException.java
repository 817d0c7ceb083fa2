/*
 * Error 30006, with a fixed message, for an order belonging to another merchant.
 */
package com.brivitra.domain.applets.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 订单不属于该商户
 */
public class ScenicMerchantOrderMismatchException extends BaseException {

    public ScenicMerchantOrderMismatchException() {
        super("30006", "订单不属于该商户");
    }
}
