package com.brivitra.domain.applets.model;

import java.util.Date;
import java.util.List;

/**
 * 租赁订单仓储。AddUpdateLock 的读取加行锁，须在事务内调用
 */
public interface ScenicAppletsOrderRepository {

    /**
     * 按 id 读取，没有时为 null
     */
    ScenicAppletsOrder fromId(ScenicAppletsOrderId orderId);

    /**
     * 按 id 读取并加排他锁，没有时为 null
     */
    ScenicAppletsOrder fromOrderIdAddUpdateLock(ScenicAppletsOrderId orderId);

    /**
     * 按订单编号读取并加排他锁，没有时为 null
     */
    ScenicAppletsOrder fromOrderNumAddUpdateLock(String orderNum);

    /**
     * 最长归还时间落在 (startTime, endTime] 内、尚未逾期的租用中订单
     */
    List<ScenicAppletsOrder> listRemindReturnOrder(Date startTime, Date endTime);

    /**
     * 新增订单，回填 id
     */
    void save(ScenicAppletsOrder order);

    /**
     * 只更新订单本身（不含订单商品）
     */
    void updateOrderOnly(ScenicAppletsOrder order);
}
