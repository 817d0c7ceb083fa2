/*
 * Error 30003 for a damage amount above the maximum, with a default or custom message.
 */
package com.brivitra.domain.applets.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 赔偿金超出最大赔偿金
 */
public class OrderDamageBigException extends BaseException {

    public OrderDamageBigException() {
        super("30003", "赔偿金超出最大赔偿金");
    }

    public OrderDamageBigException(String message) {
        super("30003", message);
    }
}
