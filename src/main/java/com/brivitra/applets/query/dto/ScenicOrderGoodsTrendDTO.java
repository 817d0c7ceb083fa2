/*
 * Holds one date's goods counts; both counts start at zero, never null.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

/**
 * 描述:
 * 景区物品租赁趋势信息
 *
 */
@Data
public class ScenicOrderGoodsTrendDTO {

    private String dataDate;

    private Integer rentGoodsNum = 0;

    private Integer unreturnGoodsNum = 0;
}
