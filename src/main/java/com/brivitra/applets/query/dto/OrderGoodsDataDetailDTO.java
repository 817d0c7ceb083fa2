/*
 * Holds one goods line of an order as a plain data carrier with no logic of its own; Lombok's
 * @Data generates its accessors, equals, hashCode and toString.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class OrderGoodsDataDetailDTO {
    private String Id;
    private String goodsName;
    private String scenicGoodsId;
    private Integer goodsNum;
    private BigDecimal  guaranteeAmount;
    private Byte rentStatus;
    private Byte unitType;
    private Byte computeRule;
    private BigDecimal rentAmount;
    private Float unit;

}
