package com.cloudrelation.customer.product.start;

/**
 * Stand-in of the maker's start library: the protocol served (embedded Tomcat HTTP).
 */
public enum StartProtocol {
    HTTP
}
