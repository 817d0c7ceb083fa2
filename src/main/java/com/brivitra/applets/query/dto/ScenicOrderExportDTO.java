/*
 * A flat record for one rental order row, with the order's status codes, its deposit, rent and
 * compensation amounts, and the store and merchant names and times for the create, rent, return
 * and close steps. It also holds the payer's details and payment references, and it has no logic
 * of its own.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals and hashCode over every field, a no-argument
 * constructor, and a toString that prints every field, including the payer's name and phone
 * number.
 */
@Data
public class ScenicOrderExportDTO {

    /**
     * Every field uses a wrapper type, so any value can be null when a row lacks it. This is why
     * the status fields are Byte rather than byte: an unset status stays null instead of reading
     * as code 0, which is a valid state such as pending payment.
     */
    private Long id;
    /**
     * 订单编号
     */
    private String orderNum;
    /**
     * 订单状态：0-待支付，1-待发货（已支付待发货），2-待收货（已发货待收货），3-待归还（已收货待归还），4-已归还（交易成功），5-已关闭（交易关闭）
     */
    private Byte orderStatus;
    /**
     * 订单的次状态：0-押金转租金处理中，1-待归还且逾期中，2-已归还赔付中，3-已归还退款中，4-已退款
     */
    private Byte orderSecStatus;
    /**
     * 货物状态：是否已发货（已收货）：0-未发货（未收货），1-已发货（已收货）
     */
    private Byte goodsStatus;

    /**
     * 支付状态:0-待支付，1-已支付
     */
    private Byte payStatus;
    /**
     * 总押金金额
     */
    private BigDecimal totalGuaranteeAmount;
    /**
     * 总租金金额
     */
    private BigDecimal totalRentAmount;
    /**
     * 赔付金额
     */
    private BigDecimal damageAmount;
    /**
     * 已赔付金额
     */
    private BigDecimal paidAmount;
    /**
     * 订单创建时间
     */
    private Date createTime;
    /**
     * 创建门店id
     */
    private Long createStoreId;
    /**
     * 创建门店名字
     */
    private String createStoreName;
    /**
     * 出租商品时间
     */
    private Date rentGoodsTime;
    /**
     * 出租门店id
     */
    private Long rentStoreId;
    /**
     * 出租门店名字
     */
    private String rentStoreName;
    /**
     * 出租商户（账号）名字
     */
    private String rentMerchantUserName;
    /**
     * 归还商品时间
     */
    private Date returnGoodsTime;
    /**
     * 归还商品门店id
     */
    private Long returnStoreId;
    /**
     * 归还商品门店名字
     */
    private String returnStoreName;
    /**
     * 归还商户名字
     */
    private String returnMerchantUserName;
    /**
     * 预期归还时间
     */
    private Date preReturnTime;
    /**
     * 最长归还时间
     */
    private Date maxLimitTime;
    /**
     * 关闭操作商户（账号）名字
     */
    private String closeMerchantUserName;
    /**
     * 关闭类型，0：用户手动关闭（可还未开始租赁），1：商家手动关闭（可还未开始租赁），2：未支付，3：逾期未归还，4：已归还赔付
     */
    private Byte closeType;
    /**
     * 关闭时间
     */
    private Date closeTime;
    /**
     * 支付完成时间
     */
    private Date paidTime;
    /**
     * 付款人唯一id
     */
    private String aliUserId;
    /**
     * 付款人姓名
     */
    private String aliUserName;
    /**
     * 付款人手机号
     */
    private String aliUserPhone;
    /**
     * 资金交易产品码
     */
    private String fundType;
    /**
     * 商品名字
     */
    private String totalGoodsName;
    /**
     * 第一个商品图片
     */
    private String firstGoodsPic;
    /**
     *交易记录创建时间
     */
    private Date transCreateTime;
    /**
     * 支付宝凭证
     */
    private String alipayFundOrderNo;
    /**
     * 预付租金
     */
    private BigDecimal prePayAmount;
    /**
     * 备注
     */
    private String comments;


}
