package com.brivitra.domain.applets.service.model;

import lombok.Data;

/**
 * 下单的景区商品及数量
 */
@Data
public class GoodsIdAndNumPair {

    /** 景区商品id */
    private Long scenicGoodsId;

    /** 数量 */
    private Integer goodsNum;
}
