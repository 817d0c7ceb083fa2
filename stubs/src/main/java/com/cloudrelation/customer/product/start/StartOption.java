package com.cloudrelation.customer.product.start;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Stand-in of the maker's start library: how to start the service.
 */
@Getter
@AllArgsConstructor
public class StartOption {

    private final SpringProfile springProfile;

    private final StartType startType;

    private final StartProtocol startProtocol;
}
