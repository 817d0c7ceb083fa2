package com.brivitra.applets.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 描述:
 * 景区订单列表
 *
 */
@Data
public class ScenicOrderListDTO {

    /**
     * 订单id
     */
    private Long id;
    /**
     * 订单号
     */
    private String orderNum;

    /**
     * 主状态
     */
    private Byte status;

    /**
     * 副状态
     */
    private Byte orderSecStatus;

    /**
     * 商户id
     */
    private Long storeId;

    /**
     * 商户名称
     */
    private String storeName;

    /**
     * 商品数量
     */
    private Integer totalGoods;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 商品名称
     */
    private String totalGoodsName;

    /**
     * 第一个出租的商品图片url
     */
    private String firstGoodsPic;

    /**
     * 用户姓名
     */
    private String aliUserName;

    /**
     * 用户手机号
     */
    private String aliUserPhone;
    /**
     * 押金类型
     */
    private String fundType;
}
