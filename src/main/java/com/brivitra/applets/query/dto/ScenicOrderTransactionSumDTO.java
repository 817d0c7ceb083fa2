package com.brivitra.applets.query.dto;

import lombok.Data;

/**
 * 景区信息订单等待交易中的数量统计
 */
@Data
public class ScenicOrderTransactionSumDTO {

    /**
     * 待取物订单数
     */
    private Integer waitOrderSum;

    /**
     * 待归还订单数
     */
    private Integer waitReturnOrderSum;

    /**
     * 待支付订单数
     */
    private Integer waitPayOrderSum;

    /**
     * 逾期订单数
     */
    private Integer overdueOrderSum;
    /**
     * 成功订单数
     */
    private Integer succeedOrderSum;
}
