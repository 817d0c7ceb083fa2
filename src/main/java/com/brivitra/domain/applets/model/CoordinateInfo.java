package com.brivitra.domain.applets.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 经纬度坐标
 */
@Data
@AllArgsConstructor
public class CoordinateInfo {

    /**
     * 经度
     */
    private String longitude;

    /**
     * 纬度
     */
    private String latitude;
}
