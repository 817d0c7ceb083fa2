package com.brivitra.applets.dal.mapper;

import com.brivitra.applets.dal.model.ScenicAbnormalOrder;
import com.brivitra.applets.dal.model.ScenicMessageDetail;
import com.brivitra.applets.dal.model.ScenicOrderDetail;
import com.brivitra.applets.dal.model.ScenicOrderGoods;
import com.brivitra.applets.dal.model.ScenicOrderGoodsPeriod;
import com.brivitra.applets.dal.model.ScenicOrderMessageDetail;
import com.brivitra.applets.dao.model.InScenicAppletsOrder;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Order queries and state updates for scenic orders. The selectForUpdate methods take row locks
 * and only hold them inside an open transaction, so callers must run them in one before changing
 * the locked order. The Integer return of the update methods is the affected row count; zero means
 * no row matched and nothing changed.
 */
public interface ScenicOrderDalMapper {

  /**
   * order detail
   *
   * @param orderId
   * @return
   */
  ScenicOrderDetail selectOrderDetailByOrderId(Long orderId);

  /**
   * order goods detail
   *
   * @param orderId
   * @return
   */
  List<ScenicOrderGoods> selectOrderGoodsListByOrderId(Long orderId);

  /**
   * get order goods
   *
   * @param orderId
   * @return
   */
  List<ScenicOrderGoods> selectOrderGoodsListIdByOrderId(Long orderId);

  /**
   * order goods detail
   *
   * @param orderNum
   * @return
   */
  List<ScenicOrderGoods> selectOrderGoodsListByOrderNum(String orderNum);

  /**
   * selectOrderDetailByOrderNum
   *
   * @param orderNum
   * @return
   */
  ScenicOrderDetail selectOrderDetailByOrderNum(String orderNum);

  /**
   * order message detail
   *
   * @param id
   * @return
   */
  ScenicOrderMessageDetail selectOrderMessageDetail(Long id);


  /**
   * 找到自动关闭的订单
   *
   * @return
   */
  List<ScenicAbnormalOrder> selectAutoCloseOrder(Date now);

  /**
   * 找到逾期的订单
   *
   * @return
   */
  List<ScenicAbnormalOrder> selectOvertimeOrder(Date now);

  /**
   * 修改订单状态
   *
   * @param vo
   */
  Integer updateAutoCloseOrder(ScenicAbnormalOrder vo);

  /**
   * 修改订单状态
   *
   * @param vo
   */
  Integer updateOvertimeOrder(ScenicAbnormalOrder vo);

  /**
   * 修改订单支付状态
   *
   * @param orderNum
   * @param payStatus
   */
  Integer updateOrderPayStatus(@Param("orderNum") String orderNum, @Param("payStatus") Byte payStatus);

  /**
   * 获取消息模板详情
   *
   * @param couponId
   */
  ScenicMessageDetail selectMessageTemplateDetailInfo(Long couponId);

  /**
   * 获取商品名称
   * @param goodsId
   * @return
   */
  String selectGoodsName(Long goodsId);

  /**
   * 根据订单编号加排他锁
   *
   * @return
   */
  InScenicAppletsOrder selectForUpdateByOrderNum(@Param("orderNum") String orderNum);

  /**
   * 根据订单ID加排他锁
   *
   * @param orderId
   * @return
   */
  InScenicAppletsOrder selectForUpdateByOrderId(@Param("orderId") Long orderId);

  /**
   * 获取开闭期信息
   *
   * @param orderNum
   * @return
   */
  List<ScenicOrderGoodsPeriod> selectScenicOrderGoodsPeriod(String orderNum);

  /**
   * 插入开闭期
   * @param orderGoodsPeriod
   * @return
   */
  Integer insertOrderGoodsPeriod(ScenicOrderGoodsPeriod orderGoodsPeriod);
}
