package com.brivitra.domain.applets.model;

import java.util.Date;

import lombok.Data;

/**
 * 商户的景区租赁配置
 */
@Data
public class ScenicMerchantConfig {

    /** 未取货自动关闭(小时) */
    private Double autoCloseTime;
    /** 最长租用(小时) */
    private Integer limitTime;
    /** 营业开始时间 */
    private Date openingTime;
    /** 营业结束时间 */
    private Date closingTime;
    /** 收件人 */
    private String receiver;
    /** 联系电话 */
    private String contactMobile;
    /** 收件地址 */
    private String receiverAddress;
    /** 邮编 */
    private String postcode;
    /** 是否允许购买代替归还 */
    private Byte buyInsteadReturn;
    /** 是否允许邮寄归还 */
    private Byte emailReturn;
    /** 是否允许取消订单 */
    private Byte cancelOrder;
    /** 允许取消订单的时间 */
    private Integer allowCancelOrderTime;
    /** 是否二次确认租金 */
    private Byte confirmRentAmount;
    /** 确认密码 */
    private String confirmPassword;
    /** 是否打印小票 */
    private Byte printerVourher;
}
