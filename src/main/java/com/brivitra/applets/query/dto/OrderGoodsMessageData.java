package com.brivitra.applets.query.dto;

import com.brivitra.applets.dal.model.ScenicGoodsPeriod;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单商品数据
 **/
@Data
public class OrderGoodsMessageData {
    private String goodsName;
    /**
     * Here scenicGoodsId is a Long, while OrderGoodsDataDetailDTO holds it as a String, so moving
     * values between the two needs an explicit conversion.
     */
    private Long scenicGoodsId;
    private Integer goodsNum;
    private BigDecimal  guaranteeAmount;
    private Byte rentStatus;
    private Byte unitType;
    private Byte computeRule;
    private BigDecimal rentAmount;
    private Float unit;
    private List<ScenicGoodsPeriod> periodList;
}
