package com.brivitra.applets.response.aliapplets;

import lombok.Data;

/**
 * 门店信息及与用户的距离
 */
@Data
public class MerchantStoreCoordResponse {

    /**
     * 门店ID
     */
    private Long id;

    /**
     * 门店名称
     */
    private String storeName;

    /**
     * 门店地址
     */
    private String address;

    /**
     * 门店电话
     */
    private String phone;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 步行距离(米)
     */
    private Integer distance;
}
