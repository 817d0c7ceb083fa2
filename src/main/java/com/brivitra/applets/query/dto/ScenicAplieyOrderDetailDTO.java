/*
 * Holds one order's detail fields. Lombok's @Data generates accessors, equals, hashCode and
 * toString, and the class computes nothing itself.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class ScenicAplieyOrderDetailDTO {

    //商户订单号
    private String alipayOrderNum;
    //订单金额
    private BigDecimal orderMoney;
    //交易时间
    private Date dealDate;
    //实付金额
    private BigDecimal realityMoney;
    //待支付金额
    private BigDecimal waitMoney;
    //支付时间
    private Date payTime;

}
