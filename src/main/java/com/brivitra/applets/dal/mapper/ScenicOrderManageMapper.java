package com.brivitra.applets.dal.mapper;

import com.brivitra.applets.query.condition.ScenicFinanceCountCondition;
import com.brivitra.applets.query.condition.ScenicManageAmountSumCondition;
import com.brivitra.applets.query.condition.ScenicOrderManagePageParamer;
import com.brivitra.applets.query.dto.ScenicAplieyOrderDetailDTO;
import com.brivitra.applets.query.dto.ScenicFinanceCountPageDTO;
import com.brivitra.applets.query.dto.ScenicFinanicSumDTO;
import com.brivitra.applets.query.dto.ScenicGoodsDetailDTO;
import com.brivitra.applets.query.dto.ScenicOrderManageDTO;
import com.brivitra.applets.query.dto.ScenicOrderManageDetailDataDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 景区码管平台持久层
 */
public interface ScenicOrderManageMapper {


    /**
     * 查询景区码管平台订单数数据
     * @param pageCondition 条件
     * @return
     */
    Integer countScenicOrderManageData(ScenicOrderManagePageParamer pageCondition);

    /**
     * 获取景区码管平台订单数据分页数据
     * @param pageCondition 条件
     * @return
     */
    List<ScenicOrderManageDTO> selectScenicOrderManageDataPage(ScenicOrderManagePageParamer pageCondition);

    /**
     * 获取码管平台订单详情
     * @param id 订单id
     * @return
     */
    ScenicOrderManageDetailDataDTO selectOrderManageDataDetail(@Param("orderId") Long id);

    /**
     *获取支付宝码管平台订单相关信息
     * @param outTradeNo 订单交易号
     * @return
     */
    ScenicAplieyOrderDetailDTO selectAlipayOrderDetail(String outTradeNo);

    /**
     * 根据订单id获取景区码管平台订单关联的商品界敏
     * @param id 订单id
     * @return
     */
    List<ScenicGoodsDetailDTO> selectOrderGoodsData(Long id);


    /**
     * 景区财务中心商家计数
     * @param paramer 参数
     * @return
     */
    Integer countScenicFinanicCount(ScenicFinanceCountCondition paramer);

    /**
     * 景区财务中心商家数据
     * @param paramer 参数
     * @return
     */
    List<ScenicFinanceCountPageDTO> selectScenicFinanicData(ScenicFinanceCountCondition paramer);

    /**
     * 景区财务中心商家金额合计
     * @param paramer 参数
     * @return
     */
    ScenicFinanicSumDTO selectScenicFinanicSum(ScenicManageAmountSumCondition paramer);

    /**
     * 根据渠道商id查询所有商家id
     * @param id 渠道商id
     * @return
     */
    List<Long> getMerchantIdData(@Param("agentId") Long id);

    /**
     * 获取服务商层级
     * @param agentId 服务商id
     * @return
     */
    Integer getAgentLevel(@Param("agentId") Long agentId);
    /**
     * 多级服务商统计数量
     * @param pageCondition 参数
     * @return Integer
     */
    Integer countFuWuScenicOrderManageData(ScenicOrderManagePageParamer pageCondition);

    /**
     * 多级服务商分页查询码管平台订单数数据
     * @param pageCondition 参数
     * @return List<ScenicOrderManageDTO>
     */
    List<ScenicOrderManageDTO> selectFuWuScenicOrderManageDataPage(ScenicOrderManagePageParamer pageCondition);

    /**
     * 根据服务商id查询所服务商id
     * @param id 服务商id
     * @return List<Long>
     */
    List<Long> getQudaoAgentIdData(@Param("agentId") Long id);

    /**
     * 根据id查询当前服务商和自身及所有直接下级的商家id
     * @param list 服务商id集合
     * @param PagentId
     * @return List<Long>
     */
    List<Long> getGradingMerchantIdData(@Param("list")List<Long> list,@Param("PagentId")Long PagentId);

    /**
     * 查询服务商的商家
     * @param paramer 参数
     * @return List<ScenicFinanceCountPageDTO>
     */
    List<ScenicFinanceCountPageDTO> selectFuWuScenicFinanicData(ScenicFinanceCountCondition paramer);

    /**
     * 查询服务商的商家计数
     * @param paramer 参数
     * @return Integer
     */
    Integer countFuWuScenicFinanicCount(ScenicFinanceCountCondition paramer);

    /**
     * 查询服务商的商家金额合计
     * @param paramer 参数
     * @return ScenicFinanicSumDTO
     */
    ScenicFinanicSumDTO selectFuWuScenicFinanicSum(ScenicManageAmountSumCondition paramer);
}
