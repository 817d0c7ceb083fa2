package com.brivitra.applets.dal.mapper;

import com.brivitra.applets.dal.model.ScenicAppletsStoreGoodsList;
import com.brivitra.applets.dal.model.ScenicGoodsPeriod;
import com.brivitra.applets.query.condition.StoreGoodsCondition;
import com.brivitra.applets.query.condition.StoreGoodsListCondition;
import com.brivitra.applets.query.dto.MerchantGoodsListDTO;
import com.brivitra.applets.query.dto.StoreGoodsListDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 景区小程序门店商品
 */
public interface ScenicAppletsStoreGoodsDalMapper {
	/**
	 * 统计门店商品
	 * @param storeId 门店id
	 * @return
	 */
	int countStoreGoods(@Param("storeId") Long storeId);

	/**
	 * 获取门店商品
	 * @param condition
	 * @return
	 */
	List<ScenicAppletsStoreGoodsList> listStoreGoods(StoreGoodsCondition condition);

	/**
	 * 查询商家的商品列表
	 * @param condition 条件
	 * @return
	 */
	List<StoreGoodsListDTO> selectAllStoreGoodsList(StoreGoodsListCondition condition);

    /**
	 * 统计商家商品列表的条数
     * @param condition 条件
     * @return
     */
	Integer countAllStoreGoodsList(StoreGoodsListCondition condition);

	/**
	 * 查询商家传入的商品
	 * @param condition 商家id及商家商品id
	 * @return
	 */
	List<MerchantGoodsListDTO> selectObtainableGoodsList(StoreGoodsListCondition condition);

	/**
	 * 统计商家传入商品的数量
	 * @param condition 商家id及商家商品id
	 * @return
	 */
	Integer countObtainableGoodsList(StoreGoodsListCondition condition);

	/**
	 * 获取景区商品周期数据
	 * @param id scenicAppletsStoreGoodsList的id
	 * @return
	 */
	List<ScenicGoodsPeriod> selectScenicGoodsPeriodList(@Param("id") Long id);
}
