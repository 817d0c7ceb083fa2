package com.brivitra.applets.dao.mapper;

import com.brivitra.applets.dao.model.InScenicAppletsOrderTransaction;

/**
 * 景区小程序订单交易流水表 scenic_applets_order_transaction
 */
public interface InScenicAppletsOrderTransactionMapper {

    /**
     * 写入一条交易流水
     * @param record 流水
     * @return 写入行数
     */
    int insert(InScenicAppletsOrderTransaction record);

    /**
     * 按订单号更新交易流水
     * @param record 流水（orderNum 为条件）
     * @return 更新行数，0 表示该订单还没有流水
     */
    int updateByOrderNum(InScenicAppletsOrderTransaction record);
}
