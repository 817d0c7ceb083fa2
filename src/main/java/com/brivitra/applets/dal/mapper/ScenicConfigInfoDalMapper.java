/*
 * Lookups keyed by store id or merchant id: goods config for a store and goods pair, a store's
 * merchant and agent info, an item id, a merchant's auth token and auth app id, and its message
 * template ids. Methods with more than one argument name each one with @Param, so the query refers
 * to arguments by those names.
 */
package com.brivitra.applets.dal.mapper;

import com.brivitra.applets.dal.model.ScenicGoodsConfig;
import com.brivitra.applets.dal.model.ScenicUserTemplateId;
import com.brivitra.applets.dal.model.StoreInfo;

import org.apache.ibatis.annotations.Param;

public interface ScenicConfigInfoDalMapper {

  /**
   * 商品配置
   *
   * @return
   */
  ScenicGoodsConfig getStoreGoodsConfigByStoreGoodsId(@Param("storeId") Long storeId,
      @Param("scenicGoodsId") Long scenicGoodsId);

  /**
   * 根据门店id获取经销商及商户信息
   * @param storeId
   * @return StoreInfo
   */
  StoreInfo getStoreMerchantAndAgentInfo(Long storeId);

  /**
   * 获取商品itemId
   * @param storeId
   * @param productId
   * @return
   */
  String getItemIdByStoreId(@Param("storeId") Long storeId, @Param("productId") Long productId);

  /**
   * Keyed by merchant and product, unlike ScenicAppletsDalMapper's merchant-only token lookup.
   */
  String findMerchantAppAuthToken(@Param("merchantId") Long merchantId, @Param("productId") Long productId);

  ScenicUserTemplateId findMessageTemplateId(Long merchantId);

  /**
   * Same merchant and product key as the token lookup, but returns the auth app id.
   */
  String findMerchantAuthAppId(@Param("merchantId") Long merchantId, @Param("productId") Long productId);
}
