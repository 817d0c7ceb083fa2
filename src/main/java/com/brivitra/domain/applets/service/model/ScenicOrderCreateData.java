package com.brivitra.domain.applets.service.model;

import java.util.List;

import lombok.Data;

/**
 * 预创建订单的数据
 */
@Data
public class ScenicOrderCreateData {

    /** 下单门店 */
    private Long storeId;

    /** 支付宝用户id */
    private String aliUserId;

    /** 下单的商品及数量 */
    private List<GoodsIdAndNumPair> orderGoods;
}
