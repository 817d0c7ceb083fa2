package com.brivitra.commons.exception;

/**
 * Stand-in of the maker's commons library: the business exception that the error response is
 * built from (code and message).
 */
public class BaseException extends RuntimeException {

    private final String errCode;

    private final String errMessage;

    public BaseException(String errCode, String errMessage) {
        super(errMessage);
        this.errCode = errCode;
        this.errMessage = errMessage;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
