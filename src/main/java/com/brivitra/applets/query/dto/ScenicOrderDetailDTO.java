/*
 * Holds the details of one scenic-area rental order as plain fields with no logic of its own.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString, and the order's
 * goods travel with it as a nested list.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
* @description 景区租赁订单详情
*/
@Data
public class ScenicOrderDetailDTO {

    private Long id;
    private String orderNum;
    private Byte orderStatus;
    private Byte orderSecStatus;
    /**
     * Money amounts are BigDecimal, so they keep exact decimal values.
     */
    private BigDecimal totalGuaranteeAmount;
    private BigDecimal totalRentAmount;
    private BigDecimal damageAmount;
    private BigDecimal paidAmount;
    /**
     * Each stage (create, rent, return, close, pay) has its own time, and most also record a store
     * or merchant user.
     */
    private Date createTime;
    private Long createStoreId;
    private String createStoreName;
    private Date rentTime;
    private Long rentStoreId;
    private String rentStoreName;
    private String rentMerchantUserName;
    private Date returnTime;
    private Long returnStoreId;
    private String returnStoreName;
    private String returnMerchantUserName;
    private Date preReturnTime;
    private Date maxLimitTime;
    private String closeMerchantUserName;
    private Byte closeType;
    private Date closeTime;
    private Date paidTime;
    private String aliUserId;
    private String aliUserName;
    private String aliUserPhone;
    private String fundType;
    private String remark;
    /**
     * Although its name is plural, this is one String, not a list.
     */
    private String tagLists;
    private Byte confirmType;
    private BigDecimal confirmRentAmount;
    private List<ScenicOrderGoodsDTO> orderGoodsList;
}
