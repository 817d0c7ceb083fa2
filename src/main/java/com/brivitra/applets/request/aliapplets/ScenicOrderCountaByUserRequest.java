/*
 * Filters a user's scenic order count by a required Alipay user id and merchant id, with optional
 * status filters.
 */
package com.brivitra.applets.request.aliapplets;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ScenicOrderCountaByUserRequest {

    @NotNull(message = "aliUserId不能为空")
    private String aliUserId;

    private Integer status;

    @NotNull(message = "merchantId不能为空")
    private Long merchantId;

    private List<Integer> statusCollection;


}
