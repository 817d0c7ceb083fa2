/*
 * Request for a page of one Alipay user's orders, optionally narrowed by status and merchant.
 */
package com.brivitra.applets.request.aliapplets;

import com.brivitra.commons.request.Page;
import lombok.Data;

/**
 * 我的订单分页列表请求
 */
@Data
public class ScenicMyOrderListPageRequest {

    private String aliUserId;

    /**
     * 订单状态，为空时不限
     */
    private Integer status;

    private Long merchantId;

    private Page page;
}
