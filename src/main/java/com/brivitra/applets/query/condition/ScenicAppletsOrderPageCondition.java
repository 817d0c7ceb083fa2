package com.brivitra.applets.query.condition;

import com.brivitra.commons.page.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商家小程序订单分页(及导出)查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ScenicAppletsOrderPageCondition extends PageParam {

    /**
     * 商家ID
     */
    private Long merchantId;

    /**
     * 下单门店ID，为空时不限
     */
    private Long storeId;

    /**
     * 订单状态，为空时不限
     */
    private Integer status;

    /**
     * 订单编号，为空时不限
     */
    private String orderNum;
}
