/*
 * One store's name, address, phone and coordinates, with longitude and latitude held as strings.
 */
package com.brivitra.applets.dal.model;

import lombok.Data;

/**
 * 门店信息及坐标
 */
@Data
public class ScenicStoreCoordInfoList {

    private Long id;

    private String storeName;

    private String address;

    private String phone;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 纬度
     */
    private String latitude;
}
