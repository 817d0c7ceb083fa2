/*
 * Empty abstract base that every rule passed to computeRentAmount extends.
 */
package com.brivitra.applets.dal.model.strategy;

public abstract class AbstractComputeRule {

    public AbstractComputeRule() {
    }
}
