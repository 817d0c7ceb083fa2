/*
 * Looks up a merchant user's store by handing the id straight to the DAL mapper and returning
 * whatever DTO it yields, with no checks or reshaping.
 */
package com.brivitra.applets.query;

import com.brivitra.applets.dal.mapper.MerchantStoreDalMapper;
import com.brivitra.applets.query.dto.MerchantStoreDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MerchantStoreQuery {

    @Autowired
    private MerchantStoreDalMapper merchantStoreDalMapper;

    /**
     * @Description 通过商户ID查询门店信息
     * @param merchantUserId
     * @return MerchantStoreDTO
     */
    public MerchantStoreDTO selectMerchantStoreByMerchantUserId(Long merchantUserId){
        return merchantStoreDalMapper.selectMerchantStoreByMerchantUserId(merchantUserId);
    }

}
