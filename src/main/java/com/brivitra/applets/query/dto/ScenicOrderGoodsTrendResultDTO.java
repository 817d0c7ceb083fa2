package com.brivitra.applets.query.dto;

import lombok.Data;

import java.util.List;

/**
 * 描述:
 * 景区物品租赁趋势详情
 *
 */
@Data
public class ScenicOrderGoodsTrendResultDTO {

    /**
     * 昨日租赁数量
     */
    private Integer yesterdayRentGoodsNum = 0;

    /**
     * 昨日未归还数量
     */
    private Integer YesterdayUnreturnGoodsNum = 0;

    /**
     * 日期集合
     */
    private List<String> dataDateList;

    /**
     * 租赁物品数量集合
     */
    private List<Integer> rentGoodsNumList;

    /**
     * 未归还物品数量集合
     */
    private List<Integer> unreturnGoodsNumList;

}
