/*
 * Carries one rentable goods entry for a store query. It holds name, description and picture,
 * deposit and rent amounts with a rent unit, status, unit and limit settings, a rounding setting
 * and a list of ScenicGoodsPeriod entries.
 */
package com.brivitra.applets.query.dto;

import com.brivitra.applets.dal.model.ScenicGoodsPeriod;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so periodList
 * takes part in equality element by element.
 */
@Data
public class ScenicStoreGoodsListDto {

    /**
     * ID
     */
    private Long id;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 商品描述
     */
    private String goodsDesc;

    /**
     * 商品图片
     */
    private String goodsPic;

    /**
     * 押金金额
     */
    private BigDecimal deposit;

    /**
     * 租金金额
     */
    private BigDecimal rentAmt;

    /**
     * 租金单位
     */
    private String rentUnit;

    /**
     * 状态
     */
    private Byte rentStatus;

    /**
     * 单位类型
     */
    private Byte unitType;

    /**
     * 限制类型
     */
    private Byte limitType;

    /**
     * 时间段
     */
    private Integer limitTime;

    /**
     * 不可使用时间点
     */
    private Date limitTimePoint;

    /**
     * 进舍单位
     */
    private Byte rounding;

    /**
     * 周期列表
     */
    private List<ScenicGoodsPeriod> periodList;
}
