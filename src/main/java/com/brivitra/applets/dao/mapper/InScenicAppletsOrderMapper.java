package com.brivitra.applets.dao.mapper;

import com.brivitra.applets.dao.model.InScenicAppletsOrder;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 景区小程序租赁订单表 scenic_applets_order
 */
public interface InScenicAppletsOrderMapper {

    /**
     * 写入订单，回填 id
     */
    int insert(InScenicAppletsOrder record);

    /**
     * 按 id 更新订单的可变字段
     * @return 更新行数
     */
    int updateById(InScenicAppletsOrder record);

    /**
     * 按 id 查询订单（不加锁）
     */
    InScenicAppletsOrder selectById(Long id);

    /**
     * 最长归还时间落在 (startTime, endTime] 内、尚未逾期的租用中订单
     */
    List<InScenicAppletsOrder> selectRemindReturnOrder(@Param("startTime") Date startTime, @Param("endTime") Date endTime);
}
