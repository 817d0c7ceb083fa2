/*
 * One row of the scenic applet rental order table. It records who placed the order; the stores and
 * merchant users that handled renting, returning and closing; the status codes; the money amounts;
 * and the time points of the order's life cycle.
 */
package com.brivitra.applets.dao.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 景区小程序租赁订单表 scenic_applets_order
 */
@Data
public class InScenicAppletsOrder {

    private Long id;
    private String orderNum;
    /**
     * Alipay credit order number, the value the transaction update command carries as outOrderId.
     */
    private String outOrderId;
    private String formId;
    private Long merchantId;
    private Long agentId;
    private String aliUserId;
    private String aliUserName;
    private String aliUserPhone;
    private Long createStoreId;
    private Long rentStoreId;
    private Long returnStoreId;
    private Long rentMerchantUserId;
    private Long returnMerchantUserId;
    private Long closeMerchantUserId;
    private Byte orderStatus;
    private Byte orderSecStatus;
    private Byte goodsStatus;
    private Byte payStatus;
    /**
     * Filled from a CancelType's closeType, which records whether the customer or the merchant
     * closed the order.
     */
    private Byte closeType;
    private Byte returnType;
    private String fundType;
    private BigDecimal creditPrivilegeAmount;
    private Integer totalGoodsNum;
    private BigDecimal totalGuaranteeAmount;
    private BigDecimal freeAmount;
    private BigDecimal freezeAmount;
    private BigDecimal totalRentAmount;
    private BigDecimal damageAmount;
    private BigDecimal paidAmount;
    /**
     * When this holds ConfirmType.HAVE's code 1, confirmRentAmount overrides totalRentAmount as
     * the rent.
     */
    private Byte confirmType;
    private BigDecimal confirmRentAmount;
    private Long orderPayId;
    private String transNo;
    private String tagLists;
    private String remark;
    /** 租用时长(小时)，借出时据此算最长归还时间 */
    private Integer limitTime;
    private Date autoCloseTime;
    /**
     * Latest return time; the reminder query picks renting, not yet overdue orders whose value
     * falls within its time window.
     */
    private Date maxLimitTime;
    private Date preReturnTime;
    private Date rentGoodsTime;
    private Date returnGoodsTime;
    private Date paidTime;
    private Date finishTime;
    private Date closeTime;
    private Date createTime;
    private Date updateTime;
}
