package com.brivitra.applets.query.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * scenic接口--门店已获取的商品列表：商家商品加上门店的上架状态
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StoreGoodsListDTO extends MerchantGoodsListDTO {

    //门店上架状态 0 上架, 1 下架
    private Byte status;
}
