package com.cloudrelation.customer.product.start;

/**
 * Stand-in of the maker's start library: the Spring profile to run with (constant name = profile name).
 */
public enum SpringProfile {
    prod, test, dev
}
