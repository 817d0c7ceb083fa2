/*
 * Holds the input for a pre-order: a required store id, an optional Alipay user id and a list of
 * goods lines. The list has @Valid but no @NotNull, so a null list passes while each line in a
 * non-null list is checked.
 */
package com.brivitra.applets.request.aliapplets;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.hibernate.validator.constraints.Range;

/**
 * 预下单请求参数
 */
@Data
public class PreCreateOrderRequest {

    /**
     * 门店id
     */
    @NotNull(message = "下单门店id不能为空")
    private Long storeId;

    /**
     * 下单的物品信息
     */
    @Valid
    private List<GoodsNumInfo> goodsList;

    /**
     * 支付宝userId
     */
    private String aliUserId;


    /**
     * Both fields are required and goodsNum must be within 1 to 10, so 0 or 11 fails with the
     * message rendered as 1-10.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class GoodsNumInfo {

        /**
         * 景区物品id
         */
        @NotNull(message = "下单货物id不能为空")
        private Long scenicGoodsId;

        /**
         * 数量
         */
        @NotNull(message = "下单物品数量不能为空")
        @Range(min = 1,max = 10,message = "下单商品数量应在{min}-{max}之间")
        private Integer goodsNum;



    }

}
