/*
 * Manages a store's configuration record: its business hours, its status and the QR code shown for
 * the store. The hours and status come from a command, and the QR code comes from the Alipay
 * client domain service, in one of two ways. Each write method looks up the record by store id and
 * saves a new one when none exists, otherwise it updates the loaded one. The merchant's
 * credentials are read first, and blank credentials stop the call before anything is saved.
 * Reading a store that has no record triggers QR generation, which also creates the record.
 */
package com.brivitra.applets.application;

import com.alipay.api.response.AlipayOpenAppQrcodeCreateResponse;
import com.brivitra.applets.application.command.ScenicStoreConfigSetCommand;
import com.brivitra.applets.application.dto.ScenicStoreConfigDTO;
import com.brivitra.applets.dal.mapper.ScenicConfigInfoDalMapper;
import com.brivitra.commons.QrcodeUtils;
import com.brivitra.domain.applets.exception.ParamsFormatException;
import com.brivitra.domain.applets.exception.ScenicAppletsSignException;
import com.brivitra.domain.applets.exception.ScenicQrcodeRefreshException;
import com.brivitra.domain.applets.model.ScenicStoreConfig;
import com.brivitra.domain.applets.model.ScenicStoreConfigRepository;
import com.brivitra.domain.applets.model.ScenicStoreStatus;
import com.brivitra.domain.applets.service.AlipayClientDomainService;
import com.brivitra.domain.applets.service.ScenicUploadFileService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageOutputStream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class ScenicStoreConfigApplication {
    private static final Logger log = LoggerFactory.getLogger(ScenicStoreConfigApplication.class);


    /**
     * Holds store configurations keyed by store id; every method here looks up a record with
     * selectByStoreId before deciding between save and update.
     */
    @Autowired
    private ScenicStoreConfigRepository scenicStoreConfigRepository;

    /**
     * Provides the merchant-level values (an app auth token or an auth app id) that the QR code
     * calls need.
     */
    @Autowired
    private ScenicConfigInfoDalMapper scenicConfigInfoDalMapper;

    @Autowired
    AlipayClientDomainService alipayClientDomainService;

    @Autowired
    private ScenicUploadFileService scenicUploadFileService;

    /**
     * @Description 门店信息配置
     * @Param [command]
     * @return void
     **/
    @Transactional
    public void setScenicStoreConfig(ScenicStoreConfigSetCommand command) {
        // A new formatter per call is needed because SimpleDateFormat is not thread-safe; "HH:mm"
        // yields a Date on 1 Jan 1970 in the default time zone, and default lenient parsing rolls
        // "25:00" over to 01:00 of the next day instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date openingTime = null;
        Date closingTime = null;
        // Closing time is parsed first, but either failure becomes the same ParamsFormatException;
        // only ParseException is converted, so a null time string escapes as a different
        // exception.
        try {
            closingTime = sdf.parse(command.getClosingTime());
            openingTime = sdf.parse(command.getOpeningTime());
        } catch (ParseException e) {
            log.error("解析时间错误");
            throw new ParamsFormatException("营业时间格式不正确");
        }
        ScenicStoreStatus storeStatus = ScenicStoreStatus.getStoreStatus(command.getStatus());
        ScenicStoreConfig config = scenicStoreConfigRepository.selectByStoreId(command.getStoreId());
        if (null==config){
            // A first-time record gets a null QR code; the code is filled in later by the QR
            // methods.
            config = new ScenicStoreConfig(command.getStoreId(),openingTime,closingTime,null,storeStatus,command.getStoreUserId());
            scenicStoreConfigRepository.save(config);
        }else {
            config.updateConfig(command.getStoreId(),openingTime,closingTime,null,storeStatus,command.getStoreUserId());
            scenicStoreConfigRepository.update(config);
        }

    }

    @Transactional
    public String getStoreQrCode(Long merchantId,Long storeId) {
        // A blank token means the merchant cannot call Alipay, so ScenicAppletsSignException is
        // thrown before any Alipay request or store lookup.
        String appAuthToken = scenicConfigInfoDalMapper.findMerchantAppAuthToken(merchantId);
        if (StringUtils.isBlank(appAuthToken)){
            throw new ScenicAppletsSignException();
        }
        AlipayOpenAppQrcodeCreateResponse response =  alipayClientDomainService.getStoreQrCode(storeId, appAuthToken);
        // Only a successful response is stored, and the Alipay QR URL itself becomes the store's
        // code; a failed response saves nothing.
        if (response.isSuccess()) {
            ScenicStoreConfig config = scenicStoreConfigRepository.selectByStoreId(storeId);
            if (config == null) {
                //添加
                config = new ScenicStoreConfig(storeId,null,null,response.getQrCodeUrl(),ScenicStoreStatus.NORMAL_BUSS,null);
                scenicStoreConfigRepository.save(config);
            } else {
                //更新
                config.getQrCode(response.getQrCodeUrl());
                scenicStoreConfigRepository.update(config);
            }
            return response.getQrCodeUrl();
        } else {
            throw new ScenicQrcodeRefreshException();
        }
    }

    /**
     * @Description 获取门店二维码
     * @Param [merchantId, storeId]
     * @return java.lang.String
     **/
    @Transactional
    public String getStoreQrcodeV2(Long merchantId, Long storeId){
        String authAppId = scenicConfigInfoDalMapper.findMerchantAuthAppId(merchantId);
        if (StringUtils.isBlank(authAppId)){
            throw new ScenicAppletsSignException();
        }else {
            //判断二维码是否存在，存在就直接获取
            ScenicStoreConfig config = scenicStoreConfigRepository.selectByStoreId(storeId);
            // A stored non-blank code is returned at once, so an existing code is never
            // regenerated by this method.
            if (config!=null&& StringUtils.isNotBlank(config.getCode())){
               return config.getCode();
            }
            BufferedImage image =null;
            String imagePath =null;
            //不存在就生成一个
            try{
                // Any failure from fetching the URL through to the upload, including image
                // encoding errors, is logged and rethrown as ScenicQrcodeRefreshException, so no
                // record is written.
                String qrcodeUrl = alipayClientDomainService.getStoreQrcodeUrl(authAppId,storeId);
                image = QrcodeUtils.createQrcodeImage(qrcodeUrl);
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                ImageOutputStream imOut = ImageIO.createImageOutputStream(bs);
                ImageIO.write(image,"JPG",imOut);
                // Closing flushes the buffered image bytes into bs; without it toByteArray could
                // return an incomplete JPEG.
                imOut.close();
                ByteArrayInputStream inputStream = new ByteArrayInputStream(bs.toByteArray());
                // The returned upload path, not the Alipay URL, is what gets stored and returned.
                imagePath = scenicUploadFileService.uploadFile(inputStream,"StoreQrcode.jpg");
            }catch (Exception e){
                log.info("生成二维码错误："+e);
                throw new ScenicQrcodeRefreshException();
            }
            if(config == null){
                config = new ScenicStoreConfig(storeId,null,null,imagePath,ScenicStoreStatus.NORMAL_BUSS,null);
                scenicStoreConfigRepository.save(config);
            }else {
                config.getQrCode(imagePath);
                scenicStoreConfigRepository.update(config);
            }
            return imagePath;
        }
    }

    /**
     * @Description 获取门店配置信息
     * @Param [storeId, merchantId]
     * @return com.brivitra.applets.application.dto.ScenicStoreConfigDTO
     **/
    @Transactional
    public ScenicStoreConfigDTO getScenicStoreConfig(Long storeId,Long merchantId){
        // The stored Date values are formatted back to "HH:mm", so 09:30 saved by
        // setScenicStoreConfig reads back as "09:30"; null fields are left unset on the DTO.
        ScenicStoreConfig config = scenicStoreConfigRepository.selectByStoreId(storeId);
        ScenicStoreConfigDTO configDTO = new ScenicStoreConfigDTO();
        if (config!=null){
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            if(config.getClosingTime()!=null){
                configDTO.setClosingTime(sdf.format(config.getClosingTime()));
            }
            if(config.getOpeningTime()!=null){
                configDTO.setOpeningTime(sdf.format(config.getOpeningTime()));
            }
            configDTO.setQrcodeUrl(config.getCode());
            if(config.getStatus()!=null){
                configDTO.setStatus(config.getStatus().getStatus());
            }
        }else {
            // With no record, only the QR code is filled: getStoreQrcodeV2 creates a record with
            // NORMAL_BUSS status and no hours, and its exceptions reach the caller.
            configDTO.setQrcodeUrl(getStoreQrcodeV2(merchantId,storeId));
        }
        return configDTO;
    }
}
