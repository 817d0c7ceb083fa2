/*
 * Error 30101, with a fixed message, for goods not listed at the store.
 */
package com.brivitra.domain.applets.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 门店没有上架该商品
 */
public class ScenicStoreGoodsNotExistsException extends BaseException {

    public ScenicStoreGoodsNotExistsException() {
        super("30101", "门店商品不存在");
    }
}
