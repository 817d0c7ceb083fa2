package com.brivitra.domain.applets.model;

/**
 * 发给租借用户的小程序模板消息
 */
public enum ScenicOrderMessageType {
    /** 借出成功，用 success_user_template */
    RENT_SUCCESS,
    /** 归还成功，用 return_user_template */
    RETURN_SUCCESS,
    /** 提醒归还，用 process_user_template */
    RETURN_REMIND
}
