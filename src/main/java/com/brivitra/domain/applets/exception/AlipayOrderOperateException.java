/*
 * Error 30102, carrying the message for a rejected cancel or finish of a credit order.
 */
package com.brivitra.domain.applets.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 支付宝拒绝了信用订单的取消或完结
 */
public class AlipayOrderOperateException extends BaseException {

    public AlipayOrderOperateException(String message) {
        super("30102", message);
    }
}
