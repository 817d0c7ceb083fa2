package com.cloudrelation.customer.product.start;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in of the maker's start library: the Spring Boot configuration that scans the service's packages.
 */
@SpringBootApplication(scanBasePackages = "com.brivitra")
public class StartApplication {
}
