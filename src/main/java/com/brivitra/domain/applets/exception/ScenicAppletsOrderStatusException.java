/*
 * Error 30005, with a fixed message, for an order in the wrong status.
 */
package com.brivitra.domain.applets.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 订单状态不正确
 */
public class ScenicAppletsOrderStatusException extends BaseException {

    public ScenicAppletsOrderStatusException() {
        super("30005", "订单状态不正确");
    }
}
