package com.brivitra.applets.query.condition;

import com.brivitra.commons.page.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商家门店查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MerchantStoreCondition extends PageParam {

    /**
     * 商家id
     */
    private Long merchantId;
}
