package com.brivitra.applets.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 景区订单逾期趋势返回实体
 */
@Data
public class ScenicOrderTrendDTO {

    /**
     * 数据日期
     */
    private Date dataDate;

    /**
     * 全部订单数
     */
    private Integer allOrderCount;

    /**
     * 逾期订单数
     */
    private Integer overdueOrderCount;
}
