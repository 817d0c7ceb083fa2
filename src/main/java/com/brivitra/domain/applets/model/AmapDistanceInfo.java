package com.brivitra.domain.applets.model;

import lombok.Data;

/**
 * 高德距离测量结果(一个起点到终点)
 */
@Data
public class AmapDistanceInfo {

    /**
     * 距离(米)
     */
    private Integer distance;

    /**
     * 预计耗时(秒)
     */
    private Integer duration;
}
