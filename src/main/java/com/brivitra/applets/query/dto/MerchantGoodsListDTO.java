package com.brivitra.applets.query.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * scenic接口--商户下商品列表
 */

@Data
public class MerchantGoodsListDTO {

    //商品ID
    private Long id;
    //商品名称
    private String goodsName;
    //商品图片
    private String goodsPic;
    //押金
    private BigDecimal deposit;
    //租金
    private BigDecimal rentAmt;
    //租用时长
    private Float unit;
    //租借状态
    private Byte rentStatus;
    //商品描述
    private String goodsDesc;

}
