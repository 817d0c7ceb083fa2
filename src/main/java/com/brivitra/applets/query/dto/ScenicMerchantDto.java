package com.brivitra.applets.query.dto;

import lombok.Data;

/**
 * 景区商家信息
 */
@Data
public class ScenicMerchantDto {

    /**
     * 商家ID
     */
    private Long id;

    /**
     * 商家名称
     */
    private String merchantName;

    /**
     * 状态 0 正常, 其它 注销
     */
    private Byte status;
}
