/*
 * Travel modes for Amap distance requests; the int code is sent as the type parameter.
 */
package com.brivitra.domain.applets.model;

/**
 * 高德距离测量的出行方式(接口参数 type)
 */
public enum AmapTravelType {
    /** 步行 */
    WALKING(3);

    private final int type;

    AmapTravelType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
