package com.brivitra.domain.applets.model.user;

import lombok.Data;

/**
 * 支付宝授权得到的小程序用户
 */
@Data
public class AppletsUser {

    /**支付宝用户ID*/
    private String aliUserId;

    /**昵称（授权范围含 auth_user 时才有）*/
    private String nickName;

    /**头像地址（授权范围含 auth_user 时才有）*/
    private String avatar;
}
