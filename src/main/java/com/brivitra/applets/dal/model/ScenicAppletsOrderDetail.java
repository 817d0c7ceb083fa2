/*
 * Holds one order's header data, including amounts, times, store and user fields, status codes and
 * a list of goods detail lines. Lombok's @Data generates the getters, setters, equals, hashCode
 * and toString, so the class has no hand-written logic.
 */
package com.brivitra.applets.dal.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description: 订单详情
 */
@Data
public class ScenicAppletsOrderDetail {
    private Long id;
    private String orderNum;
    private Byte orderStatus;
    private Byte orderSecStatus;
    private Integer totalGoodsNum;
    /**
     * The money fields use BigDecimal, so decimal amounts stay exact rather than picking up binary
     * floating-point rounding.
     */
    private BigDecimal totalGuaranteeAmount;
    private BigDecimal freeAmount;
    private BigDecimal freezeAmount;
    private BigDecimal totalRentAmount;
    private BigDecimal damageAmount;
    private BigDecimal paidAmount;
    private Date rentGoodsTime;
    private Date preReturnTime;
    private Date returnGoodsTime;
    private Date maxLimitTime;
    private String aliUserId;
    private String aliUserName;
    private String aliUserPhone;
    private Date createTime;
    private Date autoCloseTime;
    private Long createStoreId;
    private String createStoreName;
    private Long rentStoreId;
    private String rentStoreName;
    private Long returnStoreId;
    private String returnStoreName;
    private String rentMerchantUserName;
    private String returnMerchantUserName;
    private String closeMerchantUserName;
    private String fundType;
    private Byte goodsStatus;
    private Byte payStatus;
    private Byte closeType;
    private Date closeTime;
    private Double merchantAutoCloseTimeConfig;
    private String tagLists;
    private String remark;
    private Byte confirmType;
    private BigDecimal confirmRentAmount;

    /**
     * Starts as an empty list, so a new instance can have lines added without a null check. The
     * generated setter can still replace it with null.
     */
    private List<ScenicAppletsOrderGoodsDetail> goodsDetailList = new ArrayList<>();
}
