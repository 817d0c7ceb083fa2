package com.cloudrelation.customer.product.start;

/**
 * Stand-in of the maker's start library: where the service runs (only LOCAL here).
 */
public enum StartType {
    LOCAL
}
