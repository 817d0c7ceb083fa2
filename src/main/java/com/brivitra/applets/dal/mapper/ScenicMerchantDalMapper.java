package com.brivitra.applets.dal.mapper;

import com.brivitra.applets.dal.model.ScenicMerchantDetail;
import com.brivitra.applets.query.dto.MerchantConfigDTO;

/**
 * Scenic merchant lookups by id, full detail or minimal config; no matching row yields null.
 */
public interface ScenicMerchantDalMapper {

    /**
     * 通过id 查询景区商家信息
     * @param id Long
     * @return ScenicMerchantDetail
     */
    ScenicMerchantDetail getMerchantById(Long id);

    /**
     * 通过商家id获取景区商户极简信息
     * @param merchantId 商家id
     * @return
     */
    MerchantConfigDTO getMerchantConfigDTO(Long merchantId);
}
