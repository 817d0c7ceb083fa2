package com.brivitra.applets.query.condition;

import com.brivitra.commons.page.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 小程序门店上架商品查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StoreGoodsCondition extends PageParam {

    /**
     * 门店id
     */
    private Long storeId;
}
