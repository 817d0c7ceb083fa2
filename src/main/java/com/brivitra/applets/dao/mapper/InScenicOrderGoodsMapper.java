package com.brivitra.applets.dao.mapper;

import com.brivitra.applets.dal.model.ScenicGoodsPeriod;
import com.brivitra.applets.dao.model.InScenicOrderGoods;

import java.util.List;

/**
 * 订单商品表 scenic_order_goods，及下单时要复制的商品计费时段
 */
public interface InScenicOrderGoodsMapper {

    /**
     * 写入订单商品，回填 id
     */
    int insert(InScenicOrderGoods record);

    /**
     * 商品的计费时段（scenic_goods_period），按 id 排序
     */
    List<ScenicGoodsPeriod> selectGoodsPeriodList(Long scenicGoodsId);
}
