package com.brivitra.applets.query.dto;

import lombok.Data;

/**
 * 景区小程序 商品统计信息 订单企业侧列表每条商品使用该字段
 */
@Data
public class ScenicOrderGoodsDetailDTO {

    // 商品id
    private Long scenicGoodsId;

    // 商品名称
    private String goodsName;

    // 商品图片
    private String goodsPic;

    // 该商品租借数量
    private Integer rentGoodsNum = 0;

    // 该商品归还数量
    private Integer returnGoodsNum = 0;

    // 该商品未归还数量
    private Integer unreturnGoodsNum = 0;

    // 该商品逾期未归还数量
    private Integer overdueUnreturnGoodsNum = 0;

}
