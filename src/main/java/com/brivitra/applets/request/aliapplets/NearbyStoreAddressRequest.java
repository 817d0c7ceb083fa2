package com.brivitra.applets.request.aliapplets;

import com.brivitra.commons.request.Page;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 附近门店请求参数
 */
@Data
public class NearbyStoreAddressRequest {

    /**
     * 商户id
     */
    @NotNull(message = "商户id不能为空")
    private Long merchantId;

    /**
     * 当前位置经度
     */
    private String longitude;

    /**
     * 当前位置纬度
     */
    private String latitude;

    /**
     * 分页
     */
    private Page page;
}
