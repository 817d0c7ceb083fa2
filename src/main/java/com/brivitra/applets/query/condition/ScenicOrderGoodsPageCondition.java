package com.brivitra.applets.query.condition;

import com.brivitra.commons.page.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商家各门店租借商品统计分页查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ScenicOrderGoodsPageCondition extends PageParam {

    /**
     * 商家ID
     */
    private Long merchantId;
}
