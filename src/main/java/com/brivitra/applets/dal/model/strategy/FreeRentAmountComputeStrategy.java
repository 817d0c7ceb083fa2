/*
 * Rent strategy that charges nothing for any rental.
 */
package com.brivitra.applets.dal.model.strategy;

import java.math.BigDecimal;
import java.util.Date;

public class FreeRentAmountComputeStrategy implements RentAmountComputeStrategy{

    @Override
    public BigDecimal computeRentAmount(Date startTime, Date endTime, AbstractComputeRule computeRule) {
        // Returns zero without reading the times or the rule, so null arguments are accepted.
        return BigDecimal.ZERO;
    }

}
