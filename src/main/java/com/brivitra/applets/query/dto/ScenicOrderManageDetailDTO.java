/*
 * Holds the details of one rental order: its status and sub-status, timestamps from creation to
 * return and overdue, store and staff names, tourist contact, and money totals kept as BigDecimal.
 * It also links a list of goods deposit records and one Alipay deposit record, with no logic of
 * its own.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so equality
 * compares all of them, including the nested list and deposit object. Nothing is validated or
 * defaulted, so any field not set stays null.
 */
@Data
public class ScenicOrderManageDetailDTO {

    /**
     * 订单编号
     */
    private String orderNum;

    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * 订单二级状态
     */
    private String orderSecStatus;
    /**
     * 下单时间
     */
    private Date createTime;

    /**
     * 门店名称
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
     * 租凭时间
     */
    private Date rentGoodsTime;
    /**
     * 下架时间
     */
    private Date closeTime;

    /**
     * 租借门店
     */
    private String rentStoreName;

    /**
     * 下架原因
     */
    private String offCause;

    /**
     * 租借用户姓名
     */
    private String rentUserName;
    /**
     * 下架人员姓名
     */
    private String offUserName;

    /**
     * 到期提醒归还时间
     */
    private Date remindReturnTime;
    /**
     * 应归还时间
     */
    private Date oughtToReturnTime;

    /**
     * 逾期时间
     */
    private Date overdueTime;
    /**
     * 实际归还门店
     */
    private String returnStore;
    /**
     * 实际归还人员
     */
    private String returnUser;
    /**
     * 实际归总金额
     */
    private BigDecimal sumAmout;

    /**
     * 实际租金总额
     */
    private BigDecimal sumRent;

    /**
     * 损坏赔付金额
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

    /**
     * 其他押金对象集合
     */
    private List<ScenicGoodsDataDTO> GoodsList;
    /**
     * 芝麻押金对象
     */
    private ScenicAplieyOrderDTO alipayData;
}
