/*
 * Error 30001 for a compute rule that does not match, with a default or caller-supplied message.
 */
package com.brivitra.domain.applets.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 计算规则不匹配
 */
public class ComputeRuleMismatchException extends BaseException {

    public ComputeRuleMismatchException() {
        super("30001", "计算规则不匹配");
    }

    public ComputeRuleMismatchException(String message) {
        super("30001", message);
    }
}
