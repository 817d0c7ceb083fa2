/*
 * Loads a merchant's scenic rental configuration by merchant id through a data mapper and copies
 * the row's same-named fields into the domain config. A missing row gives null.
 */
package com.brivitra.domain.applets.repository;

import com.brivitra.applets.dal.mapper.ScenicMerchantConfigDalMapper;
import com.brivitra.commons.CJBeanUtils;
import com.brivitra.domain.applets.model.ScenicMerchantConfig;
import com.brivitra.domain.applets.model.ScenicMerchantConfigRepository;
import com.brivitra.domain.merchant.model.MerchantId;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 商户配置仓储（scenic_merchant_config）
 */
@Repository
public class ScenicMerchantConfigRepositoryImpl implements ScenicMerchantConfigRepository {

    private final ScenicMerchantConfigDalMapper merchantConfigDalMapper;

    @Autowired
    public ScenicMerchantConfigRepositoryImpl(ScenicMerchantConfigDalMapper merchantConfigDalMapper) {
        this.merchantConfigDalMapper = merchantConfigDalMapper;
    }

    @Override
    public ScenicMerchantConfig selectByMerchantId(MerchantId merchantId) {
        // The row type has the same simple name as the domain class, so it is written fully
        // qualified.
        com.brivitra.applets.dal.model.ScenicMerchantConfig row = merchantConfigDalMapper.getScenicMerchantConfigByMerchantId(merchantId.getId());
        if (row == null) {
            return null;
        }
        ScenicMerchantConfig config = new ScenicMerchantConfig();
        CJBeanUtils.convertBean(row, config);
        return config;
    }
}
