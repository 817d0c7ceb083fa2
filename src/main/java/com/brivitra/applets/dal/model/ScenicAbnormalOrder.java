/*
 * Holds one abnormal order as returned by the auto-close and overtime queries in
 * ScenicOrderDalMapper, and is passed back to their update methods to change that order's state.
 */
package com.brivitra.applets.dal.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 异常订单
 */
@Data
public class ScenicAbnormalOrder {

  private Long id;
  private Long merchantId;
  private Long orderPayId;
  private String outOrderId;
  private String orderNum;
  private Byte goodsStatus;
  /**
   * Byte, the same type updateOrderPayStatus takes for payStatus.
   */
  private Byte payStatus;
  private Byte orderStatus;
  private Byte orderSecStatus;
  private Byte returnType;
  private Date autoCloseTime;
  private Date maxLimitTime;
  private Date finishTime;
  private Date closeTime;
  private Date updateTime;
  private Byte closeType;
  private BigDecimal totalGuaranteeAmount;
  private BigDecimal totalRentAmount;
  private BigDecimal damageAmount;
  private String transNo;
}
