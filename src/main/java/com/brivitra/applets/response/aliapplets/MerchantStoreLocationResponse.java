package com.brivitra.applets.response.aliapplets;

import lombok.Data;

/**
 * 商户的门店位置信息
 */
@Data
public class MerchantStoreLocationResponse {

    /**
     * 门店ID
     */
    private Long storeId;

    /**
     * 门店名称
     */
    private String storeName;

    /**
     * 门店地址
     */
    private String address;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 纬度
     */
    private String latitude;
}
