/*
 * Carries what a merchant sees after scanning an order to lend or take back goods: the order's
 * identity, status, item count, rent and damage amounts, tags, remark and goods lines.
 */
package com.brivitra.applets.application.dto;

import com.brivitra.applets.dal.model.ScenicOrderGoods;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 商户扫码看到的订单（借出或归还）
 */
@Data
public class ScenicScanOrderDetailDTO {

    private Long id;

    private String orderNum;

    private Byte orderStatus;

    private Integer totalGoodsNum;

    /** 总租金（商户修改过的以修改为准） */
    private BigDecimal totalRentAmount;

    /** 最大赔偿金 = 总押金 - 总租金 */
    private BigDecimal maxDamageAmount;

    /**
     * Tags of the order, kept as one string.
     */
    private String tagLists;

    private String remark;

    private List<ScenicOrderGoods> orderGoodsList;
}
