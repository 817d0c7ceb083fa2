/*
 * Stores a merchant's authorization token inside a transaction. It copies the incoming command
 * into a MerchantRefreshToken and passes that to the product domain service.
 */
package com.brivitra.applets.application;

import com.brivitra.applets.application.command.MerchantTokenCommand;
import com.brivitra.domain.applets.service.ScenicProductDomainService;
import com.brivitra.domain.applets.service.model.MerchantRefreshToken;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 景区预订程序
 */
@Service
@Transactional
public class ScenicMerchantBookApplication {

    @Autowired
    private ScenicProductDomainService scenicProductDomainService;
    /** 
     * @Description   : 保存支付宝授权信息
     * @Param         : [tokenCommand]
     *
     */
    public void saveAppAuthToken(MerchantTokenCommand tokenCommand) {
        MerchantRefreshToken token = new MerchantRefreshToken();
        // Spring copies each readable property of the command to a writable property of the token
        // with the same name and an assignable type. Unmatched token properties keep their
        // defaults.
        BeanUtils.copyProperties(tokenCommand,token);
        scenicProductDomainService.saveAppAuthToken(token);
    }
}
