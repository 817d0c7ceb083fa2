package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 结算账单
 */

@Data
public class ScenicFinanicSumDTO {

    /**
     * 应收金额
     */
    private BigDecimal        receivableMoneySum;


    /**
     * 实收金额
     */
    private BigDecimal        realityMoneySum;

    /**
     * 待收金额
     */
    private BigDecimal       waitMoneySum;

    /**
     * 租借费用
     */
    private BigDecimal       rentMoneySum;


    /**
     * 违约赔偿
     */
    private BigDecimal       compensateMoneySum;
}
