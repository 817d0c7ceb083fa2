/*
 * Error code 31001, raised when an Alipay user authorization step fails; the message constructor
 * carries Alipay's reason.
 */
package com.brivitra.domain.applets.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 支付宝用户授权失败
 */
public class AliUserAuthException extends BaseException {

    public AliUserAuthException() {
        super("31001", "支付宝用户授权失败");
    }

    public AliUserAuthException(String message) {
        super("31001", message);
    }
}
