package com.brivitra.applets.dal.model;

import lombok.Data;

/**
 * 商家在景区小程序产品下的联系人及归还地址
 */
@Data
public class ScenicAppletsOrderMerchantContactInfo {

    /**
     * 联系人
     */
    private String contactName;

    /**
     * 联系电话
     */
    private String contactPhone;

    /**
     * 归还地址
     */
    private String returnAddress;

    /**
     * 邮编
     */
    private String postcode;
}
