/*
 * Summarizes one goods line for display, pairing its name, quantity and status with BigDecimal
 * amounts and rental time.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Unlike ScenicGoodsDTO, rentStatus here is a String and the amounts are BigDecimal. Every field
 * is a wrapper or reference type, so an unset value reads as null.
 */
@Data
public class ScenicGoodsDataDTO {

        /**
         * 押金管理
         */
        private String                orderGoodsMag;

        /**
         * 商品名称
         */
        private  String               goodsName;



        /**
         * 商品金额
         */
        private BigDecimal             goodsAmout;


        /**
         * 租借状态
         */
        private String                 rentStatus;


        /**
         * 数量
         */
        private  Integer              goodsNumber;


        /**
         * 应交金额
         */
        private BigDecimal         rentAmount;


        /**
         * 租赁时间
         */

        private  Float             unit;

        /**
         * 商品单位
         */

        private Byte                   unitType;



}
