package com.brivitra.applets.dal.mapper;

import com.brivitra.applets.dal.model.AppletsOrderPay;

/**
 * Persistence operations on the order_pay table; the bound SQL lives in the mapping configuration,
 * not in this interface.
 */
public interface OrderPayDalMapper {
  
  /**
   * <p>
   * 向 order_pay 表 插入一条记录
   * </p>
   *
   * @param orderPay 订单支付流水实体
   */
  void insertOrderPayByApplets(AppletsOrderPay orderPay);

  /**
   * 订单支付成功后修改订单状态
   * @param orderPay
   */
  void orderPaidSuccess(AppletsOrderPay orderPay);
  
  
  /**
   * <p>
   * 删除 order_pay 单条记录
   * </p>
   *
   * @param id 记录的id
   */
  void deleteById(Long id);
}
