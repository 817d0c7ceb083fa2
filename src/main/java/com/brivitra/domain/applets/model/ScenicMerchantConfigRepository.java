package com.brivitra.domain.applets.model;

import com.brivitra.domain.merchant.model.MerchantId;

/**
 * 商户配置仓储
 */
public interface ScenicMerchantConfigRepository {

    /**
     * 商户的配置，没有时为 null
     */
    ScenicMerchantConfig selectByMerchantId(MerchantId merchantId);
}
