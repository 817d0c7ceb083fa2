/*
 * Holds the detail view of one scenic-area rental order as a plain Lombok data bean with no logic
 * of its own. It carries identifiers, byte status and close-reason codes, the pickup-to-return
 * timeline, store and staff names, BigDecimal amounts, and the tourist's contact details.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok derives accessor names from the field names as spelled, giving getStroeName and
 * getSumAmout. Every field is a reference type, so any unset value stays null.
 */
@Data
public class ScenicOrderManageDetailDataDTO {

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 订单编号
     */
    private String orderNum;

    /**
     * 支付宝订单号
     */
    private String alipayOrder;

    /**
     * 订单状态
     */
    private Byte orderStatus;

    /**
     * 订单二级状态
     */
    private Byte orderSecStatus;

    /**
     * 下单时间
     */
    private Date createTime;

    /**
     * 商户名称
     */
    private String stroeName;

    /**
     * 订单类型
     */
    private String orderType;

    /**
     * 订单描述
     */
    private String orderDesc;

    /**
     * 取物时间
     */
    private Date rentGoodsTime;

    /**
     * 结束时间
     */
    private Date closeTime;

    /**
     * 取物门店
     */
    private String rentStoreName;

    /**
     * 订单关闭原因
     */
    private Byte offCause;

    /**
     * 取物人员
     */
    private String rentUserName;

    /**
     * 最后操作人员
     */
    private String offUserName;

    /**
     * 提醒归还时间
     */
    private Date remindReturnTime;

    /**
     * 应还时间
     */
    private Date oughtToReturnTime;

    /**
     * 逾期时间
     */
    private Date overdueTime;

    /**
     * 归还门店
     */
    private String returnStore;

    /**
     * 归还人员
     */
    private String returnUser;

    /**
     * 订单总金额
     */
    private BigDecimal sumAmout;

    /**
     * 租金总金额
     */
    private BigDecimal sumRent;

    /**
     * 损坏赔偿金额
     */
    private BigDecimal damageAmout;

    /**
     * 游客姓名
     */
    private String touristName;

    /**
     * 游客手机号
     */
    private String touristPhone;
}
