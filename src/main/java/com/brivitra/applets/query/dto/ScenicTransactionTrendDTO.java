/*
 * Holds one dated data point pairing a pay amount with a pre-pay amount.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class ScenicTransactionTrendDTO {

    private Date dataDate;

    private BigDecimal payAmount;

    private BigDecimal prePayAmount;

}
