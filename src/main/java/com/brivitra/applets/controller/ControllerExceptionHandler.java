/*
 * Turns any exception thrown from a controller into a Response body sent with HTTP 200, so clients
 * read failure from the body's error code rather than from the status. Business exceptions keep
 * their own code and message. Validation and binding failures get code "-1" with the first error's
 * default message, and all other errors get "-1" with the exception message. At startup it also
 * changes the shared "objectMapper" bean so that unknown JSON properties are ignored.
 */
package com.brivitra.applets.controller;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.http.HttpStatus;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@ControllerAdvice
public class ControllerExceptionHandler implements ApplicationContextAware {

    private static final Logger log = LoggerFactory.getLogger(ControllerExceptionHandler.class);

    @ExceptionHandler
    @ResponseStatus(HttpStatus.OK)
    @ResponseBody
    public Response exceptionHandle(Throwable throwable) {
        // Every exception is logged at info level with its stack trace before it is mapped.
        log.info("", throwable);
        //如果是业务异常
        if (throwable instanceof BaseException) {
            BaseException ex = (BaseException)throwable;
            return ResponseUtils.errorCamel(ex.getErrCode(), ex.getErrMessage());
        } else if (throwable instanceof MethodArgumentNotValidException) {
            MethodArgumentNotValidException mane = (MethodArgumentNotValidException) throwable;
            BindingResult bindingResult = mane.getBindingResult();
            // Only the first validation error is reported; any others in the binding result are
            // dropped.
            return ResponseUtils.errorCamel("-1", bindingResult.getAllErrors().get(0).getDefaultMessage());
        } else if (throwable instanceof BindException) {
            BindException bindException = (BindException) throwable;
            BindingResult bindingResult = bindException.getBindingResult();
            return ResponseUtils.errorCamel("-1", bindingResult.getAllErrors().get(0).getDefaultMessage());
        } else {
            //如果是非业务性异常
            return ResponseUtils.errorCamel("-1", throwable.getMessage());
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // The mapper is fetched by bean name, so this fails if no bean is called "objectMapper" or
        // if that bean is another type. The change below affects every user of that mapper.
        ObjectMapper objectMapper = (ObjectMapper) applicationContext.getBean("objectMapper");

        //ignore additional unknown properties
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    }
}
