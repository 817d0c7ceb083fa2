/*
 * Error 30002, with a fixed message, for a missing lend or return time.
 */
package com.brivitra.domain.applets.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 订单借出或归还时间不存在
 */
public class OrderTimeNotExistsException extends BaseException {

    public OrderTimeNotExistsException() {
        super("30002", "订单借出或归还时间不存在");
    }
}
