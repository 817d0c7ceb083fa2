/*
 * Fetches a merchant's detail by id through the DAL mapper and turns it into a ScenicMerchantDto
 * with CJBeanUtils. A null id throws NullPointerException, and an unknown id returns null rather
 * than an empty DTO.
 */
package com.brivitra.applets.query;

import com.brivitra.applets.dal.mapper.ScenicMerchantDalMapper;
import com.brivitra.applets.dal.model.ScenicMerchantDetail;
import com.brivitra.applets.query.dto.ScenicMerchantDto;
import com.brivitra.commons.CJBeanUtils;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ScenicMerchantQuery {


    @Autowired
    ScenicMerchantDalMapper merchantDalMapper;

    public ScenicMerchantDto getMerchantById(Long merchantId) {
        Objects.requireNonNull(merchantId);
        ScenicMerchantDetail  merchantDetail = merchantDalMapper.getMerchantById(merchantId);
        if (merchantDetail == null){
            return null;
        }
        ScenicMerchantDto  detailDto = new ScenicMerchantDto();
        // Fills a freshly created DTO from the detail's properties, so the mapper's model never
        // leaves this class.
        CJBeanUtils.convertBean(merchantDetail,detailDto);
        return detailDto;
    }
}
