/*
 * Groups yesterday's pay and pre-pay totals with lists of dates, pay amounts and pre-pay amounts.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class ScenicTransactionTrendResultDTO {

    private BigDecimal yesterdayPayAmount;

    private BigDecimal yesterdayPrePayAmount;

    /**
     * Dates here are held as strings, unlike the Date field in ScenicTransactionTrendDTO.
     */
    private List<String> dataDateList;

    private List<BigDecimal> payAmountList;

    private List<BigDecimal> prePayAmountList;

}
