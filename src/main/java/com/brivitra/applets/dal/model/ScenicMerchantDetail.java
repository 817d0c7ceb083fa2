/*
 * Scenic merchant id, name and status, where status 0 means active.
 */
package com.brivitra.applets.dal.model;

import lombok.Data;

/**
 * 景区商家信息
 */
@Data
public class ScenicMerchantDetail {

    private Long id;

    private String merchantName;

    /**
     * 0 正常, 其它 注销
     */
    private Byte status;
}
