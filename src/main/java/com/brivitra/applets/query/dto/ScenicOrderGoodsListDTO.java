package com.brivitra.applets.query.dto;

import lombok.Data;

/**
 * 景区小程序 企业侧订单列表基本信息 门店维度的商品统计信息
 */
@Data
public class ScenicOrderGoodsListDTO {

    // 门店id
    private Long storeId;

    // 门店名称
    private String storeName;

    // 当前门店下商品租借数量
    private Integer rentGoodsNum = 0;

    // 当前门店下商品已归还数量
    private Integer returnGoodsNum = 0;

    // 当前门店下商品未归还数量
    private Integer unreturnGoodsNum = 0;

    // 当前门店下商品逾期未归还数量
    private Integer overdueUnreturnGoodsNum = 0;

}
