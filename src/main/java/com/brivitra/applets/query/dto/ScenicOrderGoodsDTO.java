package com.brivitra.applets.query.dto;

import com.brivitra.applets.dal.model.ScenicOrderGoodsPeriod;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 景区小程序 订单条目DTO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ScenicOrderGoodsDTO {

    // 主键ID
    private String id;

    // 业务商品Id
    private String goodsId;

    // 商品名称
    private String goodsName;

    // 商品描述
    private String goodsDesc;

    // 商品图片
    private String goodsPic;

    // 商品押金
    private BigDecimal guaranteeAmount;

    // 是否允许租金
    private Byte rentStatus;

    // 商品租金
    private BigDecimal rentAmount;

    // 计算单位
    private Float rentUnit;

    // 商品数量
    private Integer goodsNum;

    // 计算规则
    private Byte computeRule;

    // 限制时长类型
    private Byte limitType;

    // 限制时长点
    private Date limitTimePoint;

    // 限制时长
    private Integer limitTime;

    // 单位类型
    private Byte unitType;

    // 时段价格list
    private List<ScenicOrderGoodsPeriod> periodList;

}
