package com.brivitra.applets.dal.mapper;

import com.brivitra.applets.query.condition.ScenicGoodsListCondition;
import com.brivitra.applets.query.dto.ScenicGoodsCategoryDTO;
import com.brivitra.applets.query.dto.ScenicGoodsListDTO;
import com.brivitra.applets.query.model.ScenicGoodsDetail;

import java.util.List;

/**
 * 景区商家商品信息查询
 */
public interface ScenicGoodsDalMapper {

    /**
     * 查询商家的商品列表
     * @param condition 条件
     * @return
     */
    List<ScenicGoodsListDTO> selectScenicGoodsList(ScenicGoodsListCondition condition);

    /**
     * 统计景区商家的商品列表数量
     * @param condition 查询条件
     * @return
     */
    Integer countScenicGoodsList(ScenicGoodsListCondition condition);

    /**
     * 查询商家周期商品列表
     * @param id 商品id
     * @return
     */
    List<ScenicGoodsCategoryDTO> selectScenicGoodsCategoryList(Long id);

    /**
     * 查询商家商品详情
     * @param id 商品id
     * @return
     */
    ScenicGoodsDetail selectScenicGoods(Long id);
}
