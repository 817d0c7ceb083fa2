/*
 * Holds one goods detail record; Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.brivitra.applets.query.dto;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class ScenicGoodsDetailDTO {
  private String orderGoodsMag;
  private String goodsName;
  private BigDecimal goodsAmout;
  private Byte rentStatus;
  private Integer goodsNumber;
  private BigDecimal rentAmount;
  /**
   * A Float, so fractional unit values can be held.
   */
  private Float unit;
  private Byte unitType;


}
