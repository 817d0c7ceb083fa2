package com.brivitra.applets.dal.mapper;

import com.brivitra.applets.query.dto.MerchantStoreDTO;

/**
 * @描述 小程序商户门店统计功能
 */
public interface MerchantStoreDalMapper {
    /**
     * 查询用户所对应商家的门店
     * @param merchantUserId
     * @return
     */
    MerchantStoreDTO selectMerchantStoreByMerchantUserId(Long merchantUserId);
}
