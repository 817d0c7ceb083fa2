package com.brivitra.applets.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 小票打印所需的订单信息
 */
@Data
public class ScenicPrinterAppletsOrderGoodsDTO {

    /**
     * 订单ID
     */
    private String id;

    /**
     * 订单编号
     */
    private String orderId;

    /**
     * 商家名称
     */
    private String merchantName;

    /**
     * 租用门店名称
     */
    private String storeName;

    /**
     * 租用门店操作员姓名
     */
    private String realName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 租借时间
     */
    private Date rentGoodsTime;
}
