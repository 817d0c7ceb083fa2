/*
 * Carries one order row's dates and money amounts as a Lombok data holder, with no logic of its
 * own.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class ScenicAplieyOrderDTO {

    private Date dealDate;

    private String alipayOrderNum;

    private BigDecimal oughtToMoney;

    private BigDecimal realityMoney;
    //待支付金额
    private BigDecimal waitPay;

    private Date payDate;

}
