package com.brivitra.applets.dal.mapper;

import com.brivitra.applets.dal.model.ScenicAppletsOrderDetail;
import com.brivitra.applets.dal.model.ScenicAppletsOrderList;
import com.brivitra.applets.dal.model.ScenicAppletsOrderMerchantContactInfo;
import com.brivitra.applets.dal.model.ScenicOrderGoodsPeriod;
import com.brivitra.applets.query.condition.AliUserOrderCondition;
import com.brivitra.applets.query.condition.ScenicAppletsOrderPageCondition;
import com.brivitra.applets.query.condition.ScenicOrderGoodsDetailPageCondition;
import com.brivitra.applets.query.condition.ScenicOrderGoodsPageCondition;
import com.brivitra.applets.query.condition.ScenicOrderGoodsTrendCondition;
import com.brivitra.applets.query.condition.ScenicOrderTrendCondition;
import com.brivitra.applets.query.dto.OrderGoodsDataDetailDTO;
import com.brivitra.applets.query.dto.OrderGoodsDetailDTO;
import com.brivitra.applets.query.dto.ScenicAppletsOrderGoodsInfoDTO;
import com.brivitra.applets.query.dto.ScenicOrderDetailDTO;
import com.brivitra.applets.query.dto.ScenicOrderExportDTO;
import com.brivitra.applets.query.dto.ScenicOrderGoodsDTO;
import com.brivitra.applets.query.dto.ScenicOrderGoodsDetailDTO;
import com.brivitra.applets.query.dto.ScenicOrderGoodsListDTO;
import com.brivitra.applets.query.dto.ScenicOrderGoodsTrendDTO;
import com.brivitra.applets.query.dto.ScenicOrderInfoDTO;
import com.brivitra.applets.query.dto.ScenicOrderListDTO;
import com.brivitra.applets.query.dto.ScenicOrderTrendDTO;
import com.brivitra.applets.query.dto.ScenicPrinterAppletsOrderGoodsDTO;
import com.brivitra.applets.query.dto.ScenicPrinterStoreDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 景区小程序订单相关操作mapper
 */
public interface ScenicAppletsOrderDalMapper {


    /**
     * 查询打印所需的订单信息
     * @param orderNum
     * @return
     */
    ScenicPrinterAppletsOrderGoodsDTO selectStroeOrderData(@Param("orderNum") String orderNum);

    /**
     * 统计商家微信小程序使用小程序 订单信息
     * @param pageCondition 条件
     * @return
     */
    Integer countScenicAppletsOrder(ScenicAppletsOrderPageCondition pageCondition);

    /**
     * 获取商家商品信息的小程序订单详情
     *
     * @param pageCondition 信息
     * @return
     */
    List<ScenicOrderListDTO> selectScenicAppletsOrderPage(ScenicAppletsOrderPageCondition pageCondition);

    /**
     * 根据order_id获取商品信息
     * @param id orderId
     * @return
     */
    ScenicAppletsOrderGoodsInfoDTO selectAppletsOrderGoodsInfoByOrderId(Long id);

    /**
     * 获取景区商家的所有订单趋势数量
     * @param condition 查询条件
     * @return
     */
    List<ScenicOrderTrendDTO> selectAllOrderTrend(ScenicOrderTrendCondition condition);

    /**
     * 获取景区商家的所有逾期订单趋势
     * @param condition 查询条件
     * @return
     */
    List<ScenicOrderTrendDTO> selectOverdueOrderTrend(ScenicOrderTrendCondition condition);

    /**
     * 获取景区商家的所有已支付商品订单数量趋势
     * @param condition 查询条件
     * @return
     */
    List<ScenicOrderGoodsTrendDTO> selectOrderGoodsTrend(ScenicOrderGoodsTrendCondition condition);

    /**
     * 获取景区商家商品统计分页列表数据
     * @param condition 查询条件
     * @return
     */
    List<ScenicOrderGoodsListDTO> selectOrderGoodsPage(ScenicOrderGoodsPageCondition condition);

    /**
     * 统计景区商家商品统计分页列表数据的条数
     * @param condition 查询条件
     * @return
     */
    Integer countOrderGoodsPage(ScenicOrderGoodsPageCondition condition);

    /**
     * 根据商家id及归属人id获取对应商品订单详情
     * @param condition 查询条件
     * @return
     */
    ScenicOrderGoodsListDTO selectMerchantScenicOrderGoods(ScenicOrderGoodsPageCondition condition);

    /**
     * 获取景区商家某商品的订单项数据
     * @param condition 查询条件
     * @return
     */
    List<ScenicOrderGoodsDetailDTO> selectOrderGoodsDetailPage(ScenicOrderGoodsDetailPageCondition condition);

    /**
     * 统计商家微信小程序使用小程序使用 订单信息数量
     * @param condition 条件
     * @return
     */
    Integer countOrderGoodsDetailPage(ScenicOrderGoodsDetailPageCondition condition);

    /**
     * 获取景区小程序订单导出信息
     * @param condition 查询条件
     * @return
     */
    List<ScenicOrderExportDTO> selectOrderPageForExport(ScenicAppletsOrderPageCondition condition);

    /**
     * 获取支付宝用户小程序租赁订单数量
     * @param condition AliUserOrderCondition
     * @return int
     */
    int countListAppletsOrderByAliUser(AliUserOrderCondition condition);

    /**
     * 获取支付宝用户小程序租赁订单
     * @param condition AliUserOrderCondition
     * @return ScenicAppletsOrderList
     */
    List<ScenicAppletsOrderList> listAppletsOrderByAliUser(AliUserOrderCondition condition);

    /**
     * 获取支付宝用户租赁商家的商品次数
     * @param aliUserId 支付宝用户ID
     * @param merchantId 商家ID
     * @return int
     */
    int countUserHasRentedOrderGoodsNum(@Param("aliUserId") String aliUserId, @Param("merchantId") Long merchantId);

    /**
     * 获取支付宝用户租赁商家的商品费用
     * @param aliUserId 支付宝用户ID
     * @param merchantId 商家ID
     * @return double
     */
    double countUserHasRentedOrderGoodsAmount(@Param("aliUserId") String aliUserId, @Param("merchantId") Long merchantId);


    /**
     * 获取小程序订单信息
     * @param id Long
     * @return ScenicAppletsOrderDetail
     */
    ScenicAppletsOrderDetail getAppletsOrderById(Long id);

    /**
     * 获取商家联系人商品的联系人信息
     * @param merchantId
     * @param productId
     * @return
     */
    ScenicAppletsOrderMerchantContactInfo getOrderMerchantInfoByMerchantId(@Param("merchantId") Long merchantId,@Param("productId") Long productId);

    /**
     * 获取支付宝用户小程序订单详情
     * @param id 订单id
     * @return
     */
    ScenicOrderDetailDTO selectOrderDetailByOrderId(Long id);

    /**
     * 获取订单对应的景区商品
     * @param id 订单id
     * @return
     */
    List<ScenicOrderGoodsDTO> selectOrderGoodsListByOrderId(Long id);

    /**
     * 获取小程序订单信息
     * @param id 订单id
     * @return
     */
    ScenicOrderInfoDTO selectOrderInfoByOrderId(Long id);

    /**
     * 该订单办理过的用户条码
     * @param orderNum
     * @return
     */
    List<String> selectOrderGoodsTagList(String orderNum);

    /**
     * 获取商品详情
     * @param orderId 订单id
     * @param goodsId 商品id
     * @return
     */
    OrderGoodsDetailDTO selectOrderGoodsDetail(@Param("orderId")Long orderId, @Param("goodsId")Long goodsId);

    /**
     * 获取商家商品周期信息
     * @param id 商品id
     * @return
     */
    List<ScenicOrderGoodsPeriod> selectScenicOrderGoodsPeriod(@Param("id")Long id);

    /**
     * 查询商品的名称和页面的打印规则
     * @param createStoreId 商品id
     * @return
     */
    ScenicPrinterStoreDTO selectStoreNameDel(@Param("createStoreId")String createStoreId);

    /**
     * 查询该商品的在该时段的名称和价格
     * @param scenicGoodsId 商品id
     * @param orderId 订单id
     * @return
     */
    OrderGoodsDetailDTO SelectPrinterOrderGoods(@Param("scenicGoodsId")String scenicGoodsId, @Param("orderId")String orderId);

    /**
     * 查询支付宝小程序订单关联办理项信息
     * @param orderId 订单id
     * @return
     */
    List<OrderGoodsDataDetailDTO> selectOrderGoodsDataDetail(@Param("orderId")String orderId);
}
