package com.brivitra.applets.dal.mapper;

import com.brivitra.applets.dao.mapper.InScenicAppletsOrderTransactionMapper;
import com.brivitra.applets.query.condition.ScenicOrderTransactionSumCondition;
import com.brivitra.applets.query.condition.ScenicTransactionTrendCondition;
import com.brivitra.applets.query.condition.TransFlowOrderPageCondition;
import com.brivitra.applets.query.dto.ScenicAccountingSumDTO;
import com.brivitra.applets.query.dto.ScenicAppletsOrderTransFlowDto;
import com.brivitra.applets.query.dto.ScenicOrderTransactionCountDTO;
import com.brivitra.applets.query.dto.ScenicTransactionTrendDTO;

import java.util.List;

/**
 * 景区小程序订单交易流水相关操作mapper
 */
public interface ScenicAppletsOrderTransactionDalMapper extends InScenicAppletsOrderTransactionMapper{


    /**
     *  统计景区商家小程序订单交易流水数据
     * @param condition 条件
     * @return
     */
    int countTransaction(TransFlowOrderPageCondition condition);

    /**
     *  获取景区商家小程序订单交易流水数据分页数据
     * @param condition 条件
     * @return
     */
    List<ScenicAppletsOrderTransFlowDto> selectTransactionPage(TransFlowOrderPageCondition condition);

    /**
     *  获取景区交易流水操作趋势
     * @param condition 条件
     * @return
     */
    List<ScenicTransactionTrendDTO> selectTransactionTrend(ScenicTransactionTrendCondition condition);


    /**
     * 根据商户订单号获取订单信息
     * @param outTradeNo 商户交易订单号
     * @return
     */
    ScenicAppletsOrderTransFlowDto selectOrderTransByOrderNum(String outTradeNo);

    /**
     * 获取用户所拥有的订单编号
     * @param condition ScenicOrderTransactionSumCondition
     * @return List<ScenicOrderTransactionCountDTO>
     */
    List<ScenicOrderTransactionCountDTO> selectOrderNum(ScenicOrderTransactionSumCondition condition);

    /**
     * 获取景区商家的交易流水数据
     * @param condition 查询条件
     * @return
     */
    ScenicAccountingSumDTO sumScenicAccounting(ScenicOrderTransactionSumCondition condition);
}
