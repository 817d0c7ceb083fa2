/*
 * Wraps a merchant's Long id as a value object, with Lombok equals, hashCode and an all-args
 * constructor.
 */
package com.brivitra.domain.merchant.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 商户标识
 */
@Data
@AllArgsConstructor
public class MerchantId {

    private Long id;
}
