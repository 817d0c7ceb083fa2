/*
 * A merchant's scenic rental settings: auto-close and maximum rental hours, opening and closing
 * times, the return contact and address, and flags for buy-instead, mail return, cancellation,
 * rent confirmation and receipt printing.
 */
package com.brivitra.applets.dal.model;

import java.util.Date;

import lombok.Data;

/**
 * 商户的景区租赁配置 scenic_merchant_config
 */
@Data
public class ScenicMerchantConfig {

    /** 未取货自动关闭(小时) */
    private Double autoCloseTime;
    /** 最长租用(小时) */
    private Integer limitTime;
    private Date openingTime;
    private Date closingTime;
    private String receiver;
    private String contactMobile;
    private String receiverAddress;
    private String postcode;
    private Byte buyInsteadReturn;
    private Byte emailReturn;
    private Byte cancelOrder;
    private Integer allowCancelOrderTime;
    private Byte confirmRentAmount;
    private String confirmPassword;
    private Byte printerVourher;
}
