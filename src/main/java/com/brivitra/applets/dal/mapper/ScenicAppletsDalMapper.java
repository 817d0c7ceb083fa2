/*
 * Looks up a merchant's app auth token by merchant id alone.
 */
package com.brivitra.applets.dal.mapper;

/**
 * 景区小程序 Mapper
 */
public interface ScenicAppletsDalMapper {


  String getMerchantAppAuthTokenByMerchantId(Long merchantId);
}
