/*
 * Error 30004, with a fixed message, for an order that cannot be found.
 */
package com.brivitra.domain.applets.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 订单不存在
 */
public class ScenicAppletsOrderNotExistException extends BaseException {

    public ScenicAppletsOrderNotExistException() {
        super("30004", "订单不存在");
    }
}
