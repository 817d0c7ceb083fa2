/*
 * The merchant and agent a store belongs to, with the store's name.
 */
package com.brivitra.applets.dal.model;

import lombok.Data;

/**
 * 门店所属商户及经销商
 */
@Data
public class StoreInfo {

    private String storeName;

    private Long merchantId;

    private Long agentId;
}
