/*
 * Fetches one merchant's scenic config by merchant id, which is bound under the name merchantId.
 */
package com.brivitra.applets.dal.mapper;

import com.brivitra.applets.dal.model.ScenicMerchantConfig;

import org.apache.ibatis.annotations.Param;

public interface ScenicMerchantConfigDalMapper {

  /**
   * 根据商户id获取商户信息
   *
   * @return
   */
  ScenicMerchantConfig getScenicMerchantConfigByMerchantId(@Param("merchantId") Long merchantId);

}
