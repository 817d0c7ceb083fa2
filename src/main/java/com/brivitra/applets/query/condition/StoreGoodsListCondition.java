package com.brivitra.applets.query.condition;

import com.brivitra.commons.page.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 门店商品列表(已获取/可获取)查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StoreGoodsListCondition extends PageParam {

    /**
     * 门店id，可获取商品取该门店所属商家的商品
     */
    private Long storeId;
}
