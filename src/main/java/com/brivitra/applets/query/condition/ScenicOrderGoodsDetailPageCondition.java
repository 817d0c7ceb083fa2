package com.brivitra.applets.query.condition;

import com.brivitra.commons.page.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商家各商品租借统计分页查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ScenicOrderGoodsDetailPageCondition extends PageParam {

    /**
     * 商家ID
     */
    private Long merchantId;

    /**
     * 租借门店ID，为空时不限
     */
    private Long storeId;
}
