/*
 * Abstract strategy with no members, leaving computeRentAmount to its subclasses.
 */
package com.brivitra.applets.dal.model.strategy;

public abstract class AbstractMultiStageRentAmountComputeStrategy implements RentAmountComputeStrategy {

    public AbstractMultiStageRentAmountComputeStrategy() {
    }
}
