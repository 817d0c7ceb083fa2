/*
 * Carries the full detail of one rental order for the applet query side: status codes, the create,
 * rent and return stores with operator names, user details, the amount breakdown, timing fields
 * and the goods lines. It holds data only, with no logic of its own, and Lombok generates all
 * accessors.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Data
public class ScenicAppletsOrderDetailDto {

    /**
     * 订单Id
     */
    private Long id;

    private String qrcode;

    /**
     * 订单编号
     */
    private String orderNum;

    /**
     * 订单状态 1.下单 2.取消 3.租用中 4.待支付 5.已归还 6.订单关闭
     */
    private Byte orderStatus;

    /**
     * 订单二级状态
     */
    private Byte orderSecStatus;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 自动关单时间
     */
    private Date autoCloseTime;

    /**
     * 下单门店
     */
    private Long createStoreId;

    /**
     * Display name kept beside createStoreId; nothing in this class keeps the two in step, so
     * whoever fills the DTO must set both.
     */
    private String createStoreName;

    /**
     * 租用门店
     */
    private Long rentStoreId;

    /**
     * Pairs with rentStoreId the same way, with no link enforced here.
     */
    private String rentStoreName;

    /**
     * 归还门店
     */
    private Long returnStoreId;

    /**
     * Pairs with returnStoreId; it stays null until something sets it.
     */
    private String returnStoreName;
    /**
     * 租用门店操作员
     */
    private String rentMerchantUserName;

    /**
     * 归还门店操作员
     */
    private String returnMerchantUserName;

    /**
     * 管理端-关闭操作人
     */
    private String closeMerchantUserName;

    /**
     * 用户Apiid
     */
    private String aliUserId;

    /**
     * 用户昵称
     */
    private String aliUserName;

    private String aliUserPhone;

    /**
     * 预授权：AUTH_FREEZE（预授权冻结）和 NORMAL（资金不冻结）
     *
     */
    private String fundType;

    /**
     * 订单总共件数
     */
    private Integer totalGoodsNum;

    /**
     * 总担保金额
     */
    private BigDecimal totalGuaranteeAmount;

    /**
     * 免租笔款
     */
    private BigDecimal freeAmount;

    /**
     * 应付冻结
     */
    private BigDecimal freezeAmount;

    /**
     * 总租赁费
     */
    private BigDecimal totalRentAmount;

    /**
     * 赔偿费用
     */
    private BigDecimal damageAmount;

    /**
     * 已付款示租
     */
    private BigDecimal paidAmount;

    /**
     * 当前应付总额
     */
    private BigDecimal paidAmountCalculate;

    /**
     * 商品状态 1.租用中 2.已归还 3.订单关闭
     */
    private Byte goodsStatus;

    /**
     * 支付状态
     * 0已预授权 1已部分支付 2已全额支付 3正在处理还款中
     */
    private Byte payStatus;

    /**
     * 租赁时间
     */
    private Date rentGoodsTime;

    /**
     * 应归还时间
     */
    private Date preReturnTime;

    /**
     * 归还时间
     */
    private Date returnGoodsTime;

    /**
     * 用户租赁商品实时倒计时
     */
    private Date maxLimitTime;

    /**
     * Boxed Boolean, so it can be null, meaning unset, which is distinct from false.
     */
    private Boolean isAllFreeOfRent;

    /**
     * 关闭时间
     */
    private Date closeTime;

    /**
     * 关闭类型1商户主动2买家主动3预授权关闭4系统自动
     */
    private Byte closeType;
    /**
     * 订单自动关单倒计时的时间
     */
    private Double merchantAutoCloseTimeConfig;

    /**
     * 标签列表
     */
    private String tagLists;

    /**
     * 备注
     */
    private String remark;

    /**
     * 商品明细列表
     */
    private List<ScenicAppletsOrderGoodsDetailDto> goodsDetailDtoList = new ArrayList<>();

}
