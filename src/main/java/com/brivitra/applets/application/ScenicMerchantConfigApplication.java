/*
 * Inserts or updates a merchant's rental settings, keyed by merchant id. A repository lookup
 * decides between two paths: when no record exists, a new ScenicMerchantConfig is built and saved;
 * otherwise the loaded one is changed in place and updated. Both run in one transaction.
 */
package com.brivitra.applets.application;

import com.brivitra.applets.application.command.MerchantConfigCommand;
import com.brivitra.domain.applets.model.ScenicMerchantConfig;
import com.brivitra.domain.applets.model.ScenicMerchantConfigRepository;
import com.brivitra.domain.merchant.model.MerchantId;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 商户租赁配置程序
 */
@Service
@Transactional
public class ScenicMerchantConfigApplication {


    @Autowired
    private ScenicMerchantConfigRepository scenicMerchantConfigRepository;

    public void setScenicMerchantConfig(MerchantConfigCommand configCommand) {
        // The lookup result alone chooses insert or update, so at most one config per merchant is
        // created through this method.
        ScenicMerchantConfig config = scenicMerchantConfigRepository.selectByMerchantId(new MerchantId(configCommand.getMerchantId()));
        if(config == null){
            // The constructor and updateMerchantConfig take the same sixteen values in the same
            // order. A new setting must be added to both calls, or it will be set only on insert
            // or only on update.
            config = new ScenicMerchantConfig(new MerchantId(configCommand.getMerchantId()),
                    configCommand.getReceiver(),configCommand.getContactMobile(),configCommand.getReceiverAddress(),configCommand.getPostcode(),
                    configCommand.getLimitTime(),configCommand.getOpeningTime(),configCommand.getClosingTime(),configCommand.getAutoCloseTime(),
                    configCommand.getBuyInsteadReturn(),configCommand.getEmailReturn(),configCommand.getCancelOrder(),configCommand.getAllowCancelOrderTime(),
                    configCommand.getConfirmRentAmount(),configCommand.getConfirmPassword(),configCommand.getPrinterVourher());
            scenicMerchantConfigRepository.save(config);
        }else{
            config.updateMerchantConfig(new MerchantId(configCommand.getMerchantId()),
                    configCommand.getReceiver(),configCommand.getContactMobile(),configCommand.getReceiverAddress(),configCommand.getPostcode(),
                    configCommand.getLimitTime(),configCommand.getOpeningTime(),configCommand.getClosingTime(),configCommand.getAutoCloseTime(),
                    configCommand.getBuyInsteadReturn(),configCommand.getEmailReturn(),configCommand.getCancelOrder(),configCommand.getAllowCancelOrderTime(),
                    configCommand.getConfirmRentAmount(),configCommand.getConfirmPassword(),configCommand.getPrinterVourher());
            // The changed entity must be written back explicitly with update; changing it in
            // memory alone is not followed by a save here.
            scenicMerchantConfigRepository.update(config);
        }
    }
}
