package com.brivitra.applets.query.model;

import lombok.Data;

import java.util.Date;

/**
 * One billing period lasts periodTime units of periodUnit, e.g. periodTime 2 with periodUnit 3 is
 * two hours, charged at rentAmount yuan.
 */
@Data
public class ScenicGoodsPeriodDetail {
    /**
     * 开始时间 yyyy-MM-dd HH:mm:ss，如 2019-10-10 00:00:00
     */
    private Date startTime;

    /**
     * 结束时间 yyyy-MM-dd HH:mm:ss，如 2019-10-11 00:00:00
     */
    private Date endTime;

    /**
     * 计费周期，纯数字，例：租借一小时，则此处为 1
     */
    private Integer periodTime;

    /**
     * 计费周期单位， 1:秒；2:分；3:时；4:天
     */
    private Integer periodUnit;

    /**
     * 租金，单位 元
     */
    private String rentAmount;

}
