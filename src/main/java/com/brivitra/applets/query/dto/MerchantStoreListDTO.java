package com.brivitra.applets.query.dto;

import lombok.Data;

/**
 * scenic接口--商家下的门店
 */
@Data
public class MerchantStoreListDTO {

    //门店ID
    private Long id;
    //门店名称
    private String storeName;
}
