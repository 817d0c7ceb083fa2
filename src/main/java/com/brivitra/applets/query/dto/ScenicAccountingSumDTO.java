/*
 * Holds five BigDecimal money totals as a plain Lombok data carrier and does no summing or
 * arithmetic itself.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class ScenicAccountingSumDTO {

    private BigDecimal receivableMoneySum;

    private BigDecimal realityMoneySum;

    private BigDecimal waitMoneySum;

    private BigDecimal rentMoneySum;

    private BigDecimal compensateMoneySum;

}
