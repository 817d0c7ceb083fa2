package com.brivitra.applets.query.condition;

import lombok.Data;

import java.util.Date;

/**
 * 商家租借商品趋势查询条件，日期区间含开始日不含结束日
 */
@Data
public class ScenicOrderGoodsTrendCondition {

    /**
     * 商家ID
     */
    private Long merchantId;

    /**
     * 开始日期(零点)
     */
    private Date beginDate;

    /**
     * 结束日期(零点，不含)
     */
    private Date endDate;
}
