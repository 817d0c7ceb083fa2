package com.brivitra.applets.query.model;

import com.brivitra.applets.query.dto.ScenicGoodsPeriodDTO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * How unit is read depends on unitType (e.g. 2 with type 3 means two hours), and limitTime applies
 * only to type 3. Deposit is kept as a String while rentAmt is a BigDecimal, so the two amounts
 * need converting before they are compared. Lombok generates the accessors, equals and hashCode.
 */
@Data
public class ScenicGoodsDetail {
    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 商品说明
     */
    private String goodsDesc;

    /**
     * 押金金额
     */
    private String deposit;

    /**
     * 无限制 / 次数 / 小时 / 天 /  枚举 1	2	3	4
     */
    private Byte unitType;

    /**
     * type=3, 2小时
     *  type=2 3次/1.5小时
     *  type=4 3天
     */
    private Float unit;

    /**
     * type=3 的一次最大借用时间，以分钟为单位
     */
    private Integer limitTime;

    /**
     * 图片
     */
    private String goodsPic;

    /**
     * 商家ID
     */
    private Long merchantId;

    /**
     * 租借价格
     */
    private BigDecimal rentAmt;

    /**
     * 是否需要四舍五入，类似于停车场需要四舍五入按小时收费
     * 1 是 ； 2 否
     */
    private Byte rounding;

    /**
     * 用户在该商品是否处于持有状态，1 是 ； 2 否
     */
    private Byte rentStatus;

    /**
     * 商品种类
     */
    private String goodsCategory;

    /**
     * 器件归还时间点限制
     */
    private Date limitTimePoint;

    /**
     * 归还时间点限制 1 固定时间点（小时） 2 固定时间点 分钟
     */
    private Byte limitType;

    /**
     * 计费周期数量
     */
    private Integer periodNum;

    /**
     * 标签列表
     */
    private String tagLists;

    /**
     * 计费周期表
     */
    private List<ScenicGoodsPeriodDTO> periodList;

}
