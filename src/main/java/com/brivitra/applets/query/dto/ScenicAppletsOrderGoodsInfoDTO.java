/*
 * Holds an order item's picture and description as two strings; Lombok's @Data generates their
 * getters and setters.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

@Data
public class ScenicAppletsOrderGoodsInfoDTO {

    /**
     * 商品图片
     */
    private  String                orderPic;

    /**
     * 商品描述
     */
    private String                  orderGoodsDesc;
}
