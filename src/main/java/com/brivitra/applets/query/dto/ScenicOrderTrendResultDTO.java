package com.brivitra.applets.query.dto;

import lombok.Data;

import java.util.List;

/**
 * 描述:
 * 景区订单趋势信息
 *
 */
@Data
public class ScenicOrderTrendResultDTO {

    /**
     * 昨日订单总数
     */
    private Integer yesterdayAllOrderCount = 0;

    /**
     * 昨日过期订单总数
     */
    private Integer yesterdayOverdueOrderCount = 0;

    /**
     * 日期集合
     */
    private List<String> dataDateList;

    /**
     * 总订单数集合
     */
    private List<Integer> allOrderCountList;

    /**
     * 已过期订单数集合
     */
    private List<Integer> overdueOrderCountList;


}
