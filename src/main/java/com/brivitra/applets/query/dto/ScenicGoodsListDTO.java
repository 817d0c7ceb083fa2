/*
 * Holds one goods list entry with rental pricing and limit settings; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.brivitra.applets.query.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ScenicGoodsListDTO {
  private Long id;
  private String goodsName;
  private String goodsPic;
  private BigDecimal deposit;
  private Byte rentStatus;
  private BigDecimal rentAmt;
  private Byte unitType;
  private Float unit;
  private Integer limitTime;
  private Byte limitType;
  private Date limitTimePoint;
}
