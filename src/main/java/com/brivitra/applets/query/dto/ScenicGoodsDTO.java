/*
 * Describes one rentable goods item in query results: its category, name, pricing, rental-time
 * rules, status flags and a nested list of period entries. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString over every field, including the nested list.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.util.List;

/**
 * Every field is a wrapper or reference type, so an unset value stays null rather than 0. The
 * deposit and rentAmt fields are held as strings, so callers must parse them before doing any
 * arithmetic.
 */
@Data
public class ScenicGoodsDTO {

    /**
     * 商品分类
     */
    private  String                    goodsCategory;

    /**
     * 商品名称
     */
    private String                    goodsName;

    /**
     * 商品描述
     */
    private String                  goodsDesc;

    /**
     * 押金
     */
    private String                  deposit;


    /**
     * 租赁时间类型
     */
    private Byte                    unitType;

    /**
     * 租赁时间
     */
    private  Float                     unit;


    /**
     * 限制租赁时长
     */
    private Integer                     limitTime;


    /**
     * 商品图片id
     */
    private String                   goodsPic;

    /**
     * 商品图片地址
     */
    private String                   goodsPicUrl;


    /**
     * 租赁金额
     */
    private String                   rentAmt;


    /**
     * 是否四舍五入
     */
    private Byte                 rounding;

    /**
     * 租赁状态
     */
    private  Byte              rentStatus;


    /**
     * 是否限制使用时长
     */
    private  Byte             limitType;


    /**
     * 限制使用时长
     */
    private  String           limitTimePoint;

    /**
     * 周期数量
     */
    private Integer          periodNum;


    /**
     * 标签类型
     */

    private String tagLists;


    /***
     * 周期
     *
     */

   private List<ScenicGoodsPeriodDTO>  periodList;

}
