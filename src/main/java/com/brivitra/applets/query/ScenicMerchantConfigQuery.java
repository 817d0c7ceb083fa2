/*
 * Assembles merchant configuration for the applet in two ways. selectMerchantConfig loads the
 * domain config through the repository by merchant id and copies it field by field into a DTO,
 * formatting opening and closing times as HH:mm. selectCommonUseConfig instead returns a DTO built
 * directly by the DAL mapper. On the first path, a merchant with no config row gets an empty DTO
 * rather than null.
 */
package com.brivitra.applets.query;

import com.brivitra.applets.dal.mapper.ScenicMerchantDalMapper;
import com.brivitra.applets.query.dto.MerchantConfigDTO;
import com.brivitra.domain.applets.model.ScenicMerchantConfig;
import com.brivitra.domain.applets.model.ScenicMerchantConfigRepository;
import com.brivitra.domain.merchant.model.MerchantId;

import java.text.SimpleDateFormat;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ScenicMerchantConfigQuery {

    @Autowired
    private ScenicMerchantConfigRepository scenicMerchantConfigRepository;
    @Autowired
    private ScenicMerchantDalMapper scenicMerchantDalMapper;

    /**
     * 查询商户配置信息
     * @param merchantId
     * @return
     */
    public MerchantConfigDTO selectMerchantConfig(Long merchantId){
        // The raw id is wrapped in a MerchantId value object, because the repository looks configs
        // up by that type.
        ScenicMerchantConfig config = scenicMerchantConfigRepository.selectByMerchantId(new MerchantId(merchantId));
        MerchantConfigDTO configDTO = new MerchantConfigDTO();
        // When no config is found, the new DTO is returned with every field left at its default.
        if (config != null) {
            // autoCloseTime is the only field converted without a null guard, so a config row is
            // expected to carry it. Every later field is copied only when non-null.
            configDTO.setAutoCloseTime(config.getAutoCloseTime().toString());
            // One formatter serves both opening and closing times, giving 24-hour HH:mm in the
            // default time zone, such as 09:30 or 18:00.
            SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
            if(config.getClosingTime() != null){
                configDTO.setClosingTime(sdf.format(config.getClosingTime()));
            }
            if(config.getContactMobile() != null){
                configDTO.setContactMobile(config.getContactMobile());
            }
            if(config.getLimitTime() != null){
                configDTO.setLimitTime(config.getLimitTime());
            }
            if(config.getOpeningTime() != null){
                configDTO.setOpeningTime(sdf.format(config.getOpeningTime()));
            }
            if(config.getPostcode() != null){
                configDTO.setPostcode(config.getPostcode());
            }
            if(config.getReceiver() != null){
                configDTO.setReceiver(config.getReceiver());
            }
            if(config.getReceiverAddress() != null){
                configDTO.setReceiverAddress(config.getReceiverAddress());
            }
            if(config.getBuyInsteadReturn() != null){
                configDTO.setBuyInsteadReturn(config.getBuyInsteadReturn());
            }
            if(config.getEmailReturn() != null){
                configDTO.setEmailReturn(config.getEmailReturn());
            }
            if(config.getCancelOrder() != null){
                configDTO.setCancelOrder(config.getCancelOrder());
            }
            if(config.getAllowCancelOrderTime() != null){
                configDTO.setAllowCancelOrderTime(config.getAllowCancelOrderTime());
            }
            if(config.getConfirmRentAmount() != null){
                configDTO.setConfirmRentAmount(config.getConfirmRentAmount());
            }
            if(config.getConfirmPassword() != null){
                configDTO.setConfirmPassword(config.getConfirmPassword());
            }
            if (config.getPrinterVourher() != null){
                configDTO.setPrinterVourher(config.getPrinterVourher());
            }
        }
        return configDTO;
    }

    /**
     * 通用配置查询
     * @param merchantId
     * @return
     */
    public MerchantConfigDTO selectCommonUseConfig(Long merchantId){
        // Reads from the DAL mapper rather than the repository and returns its result without any
        // reshaping.
        MerchantConfigDTO merchantConfigDTO = scenicMerchantDalMapper.getMerchantConfigDTO(merchantId);
        return merchantConfigDTO;
    }
}
