package com.cloudrelation.customer.product.start;

import java.util.Map;

/**
 * Stand-in of the maker's start library: called before Spring boots; the map's entries become default
 * properties, and false stops the start.
 */
@FunctionalInterface
public interface StartCallback {

    boolean call(String appName, Map<String, String> properties);
}
