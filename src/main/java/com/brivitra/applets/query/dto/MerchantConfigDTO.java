package com.brivitra.applets.query.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

/**
 * scenic接口--商户配置内容
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MerchantConfigDTO {
    /**
     *收件人
     */
    private String receiver;

    /**
     * 联系电话
     */
    private String contactMobile;

    /**
     * 收件地址
     */
    private String receiverAddress;

    /**
     * 邮编
     */
    private String postcode;

    /**
     * 租借时长
     */
    private Integer limitTime;

    /**
     * 营业开始时间
     */
    private String openingTime;

    /**
     * 营业结束时间
     */
    private String closingTime;

    /**
     * 自动关闭时长
     */
    private String autoCloseTime;

    /**
     * 购买类型
     */
    private Byte buyInsteadReturn;

    /**
     * 电子邮箱退还
     */
    private Byte emailReturn;

    /**
     * 是否允许取消订单
     */
    private Byte cancelOrder;

    /**
     * 取消订单时间
     */
    private Integer allowCancelOrderTime;

    /**
     * 二次确认租用金额
     */
    private Byte confirmRentAmount;

    /**
     *重复密码
     */
    private String confirmPassword;

    /**
     * 打印凭证
     */
    private Byte printerVourher;

}
