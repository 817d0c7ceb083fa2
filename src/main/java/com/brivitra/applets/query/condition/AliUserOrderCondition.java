package com.brivitra.applets.query.condition;

import com.brivitra.commons.page.PageParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 支付宝用户小程序订单查询条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AliUserOrderCondition extends PageParam {

    /**
     * 支付宝用户ID
     */
    private String aliUserId;

    /**
     * 商家ID，为空时不限
     */
    private Long merchantId;

    /**
     * 订单状态，为空时不限
     */
    private Integer status;

    /**
     * 订单状态集合，为空时不限
     */
    private List<Integer> statusCollection;
}
