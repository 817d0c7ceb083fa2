package com.brivitra.applets.query.dto;

import lombok.Data;

/**
 * 商户门店位置(坐标)信息
 */
@Data
public class MerchantStoreLocationDTO {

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
