/*
 * Builds the scan-to-rent launch URL for a product from a fixed start-app prefix and a single
 * query parameter. That parameter's value is the URL-encoded text
 * "toPage=detail&merchandiseId=<id>". The product id decides which injected config bean supplies
 * the merchandise id. Missing config values, or a product id with no branch, end in
 * ParamsNotExistsException.
 */
package com.brivitra.applets.application;

import com.brivitra.domain.applets.exception.ParamsNotExistsException;
import com.brivitra.domain.applets.service.CloudConfig;
import com.brivitra.domain.applets.service.WaterConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 扫码租物程序入口
 */
@Component
public class ScenicAppletsProductApplication {

    private static final Logger log = LoggerFactory.getLogger(ScenicAppletsProductApplication.class);
    @Autowired
    private CloudConfig scenicConfig;
    @Autowired
    private WaterConfig waterConfig;
    /**
     * The prefix, this separator and the encoded query are joined as plain strings, so the whole
     * encoded text becomes the value of one query parameter.
     */
    private static final String URL_FRONT = "alipays://platformapi/startapp?appId=ALIPAY_APP_ID";
    private static final String URL_BACK = "&query=";

    /**
     * @Description: 获取租赁支付码
     * @Param: [productId]
     * @return: java.lang.String
     *
     */
    public String getOrderQrcode(Long productId){

        // A null id and id 14 share the scenic branch below. Id 15 takes the water branch, and
        // every other id is rejected.
        if(productId != null && productId!=14l){
            if(productId == 15l){
                // Id 15 needs the water merchandise id that its query uses, and the app id.
                if(StringUtils.isNotBlank(waterConfig.getWaterScenicMerchandiseId()) &&
                        StringUtils.isNotBlank(scenicConfig.getScenicAppId())){
                    String query = null;
                    try {
                        // URLEncoder percent-encodes the inner '=' and '&'. For merchandise id M1
                        // the value becomes toPage%3Ddetail%26merchandiseId%3DM1, so it stays one
                        // value instead of splitting into separate parameters.
                        query = URLEncoder.encode(String.format("toPage=%s","detail")+ "&"+
                                String.format("merchandiseId=%s", waterConfig.getWaterScenicMerchandiseId()),
                                "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        log.error("生成二维码错误");
                    }
                    return URL_FRONT + URL_BACK + query;
                }else{
                    throw new ParamsNotExistsException();
                }

            }else{
                throw new ParamsNotExistsException();
            }
        }else{

            // Builds the same URL shape as the id 15 branch, but the merchandise id comes from the
            // scenic config. Both it and the scenic app id must be non-blank, or the call throws.
            if(StringUtils.isNotBlank(scenicConfig.getScenicMerchandiseId()) &&
                    StringUtils.isNotBlank(scenicConfig.getScenicAppId())){
                String query = null;
                try {
                    query = URLEncoder.encode(String.format("toPage=%s","detail")+ "&"+
                            String.format("merchandiseId=%s",
                                    scenicConfig.getScenicMerchandiseId()), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    log.error("生成二维码错误");
                }
                return URL_FRONT + URL_BACK + query;
            }else{
                throw new ParamsNotExistsException();
            }
        }
    }

}
