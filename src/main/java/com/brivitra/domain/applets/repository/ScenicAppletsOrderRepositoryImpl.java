/*
 * Stores ScenicAppletsOrder aggregates in the order table through two mappers: a generated mapper
 * for plain reads, inserts, updates and the reminder query, and a data mapper for the locking
 * reads. toModel and toRow copy same-named fields with CJBeanUtils. They then convert the id
 * wrapper and the five enum fields between constants and byte codes, because those types differ
 * between model and row. Every read passes through toModel, so a missing row becomes null.
 */
package com.brivitra.domain.applets.repository;

import com.brivitra.applets.dal.mapper.ScenicOrderDalMapper;
import com.brivitra.applets.dao.mapper.InScenicAppletsOrderMapper;
import com.brivitra.applets.dao.model.InScenicAppletsOrder;
import com.brivitra.commons.CJBeanUtils;
import com.brivitra.domain.applets.model.ScenicAppletsOrder;
import com.brivitra.domain.applets.model.ScenicAppletsOrderCloseType;
import com.brivitra.domain.applets.model.ScenicAppletsOrderId;
import com.brivitra.domain.applets.model.ScenicAppletsOrderRepository;
import com.brivitra.domain.applets.model.ScenicAppletsOrderReturnType;
import com.brivitra.domain.applets.model.ScenicAppletsOrderSecStatus;
import com.brivitra.domain.applets.model.ScenicAppletsOrderStatus;
import com.brivitra.domain.applets.model.ScenicAppletsPayStatus;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 租赁订单仓储（scenic_applets_order）：同名字段直接复制，状态码与枚举互转
 */
@Repository
public class ScenicAppletsOrderRepositoryImpl implements ScenicAppletsOrderRepository {

    private final ScenicOrderDalMapper scenicOrderDalMapper;

    private final InScenicAppletsOrderMapper orderMapper;

    @Autowired
    public ScenicAppletsOrderRepositoryImpl(ScenicOrderDalMapper scenicOrderDalMapper, InScenicAppletsOrderMapper orderMapper) {
        this.scenicOrderDalMapper = scenicOrderDalMapper;
        this.orderMapper = orderMapper;
    }

    @Override
    public ScenicAppletsOrder fromId(ScenicAppletsOrderId orderId) {
        return toModel(orderMapper.selectById(orderId.getId()));
    }

    @Override
    public ScenicAppletsOrder fromOrderIdAddUpdateLock(ScenicAppletsOrderId orderId) {
        return toModel(scenicOrderDalMapper.selectForUpdateByOrderId(orderId.getId()));
    }

    @Override
    public ScenicAppletsOrder fromOrderNumAddUpdateLock(String orderNum) {
        return toModel(scenicOrderDalMapper.selectForUpdateByOrderNum(orderNum));
    }

    @Override
    public List<ScenicAppletsOrder> listRemindReturnOrder(Date startTime, Date endTime) {
        // Each row is converted separately, so the list keeps the mapper's order.
        return orderMapper.selectRemindReturnOrder(startTime, endTime).stream().map(this::toModel).collect(Collectors.toList());
    }

    @Override
    public void save(ScenicAppletsOrder order) {
        InScenicAppletsOrder row = toRow(order);
        // This relies on the insert filling the row's generated id. The id is copied back so the
        // caller's model gets its identity.
        orderMapper.insert(row);
        order.setId(new ScenicAppletsOrderId(row.getId()));
    }

    @Override
    public void updateOrderOnly(ScenicAppletsOrder order) {
        // The update is keyed by the model's id, so the order must have been saved or loaded
        // first.
        orderMapper.updateById(toRow(order));
    }

    private ScenicAppletsOrder toModel(InScenicAppletsOrder row) {
        if (row == null) {
            return null;
        }
        ScenicAppletsOrder order = new ScenicAppletsOrder();
        // The bean copy runs first. The setters after it override whatever the copy did for the id
        // and the enum-typed fields.
        CJBeanUtils.convertBean(row, order);
        order.setId(new ScenicAppletsOrderId(row.getId()));
        order.setOrderStatus(ScenicAppletsOrderStatus.getOrderStatus(row.getOrderStatus()));
        order.setOrderSecStatus(ScenicAppletsOrderSecStatus.getOrderSecStatus(row.getOrderSecStatus()));
        order.setPayStatus(ScenicAppletsPayStatus.getPayStatus(row.getPayStatus()));
        order.setCloseType(ScenicAppletsOrderCloseType.getCloseType(row.getCloseType()));
        order.setReturnType(ScenicAppletsOrderReturnType.getReturnType(row.getReturnType()));
        return order;
    }

    private InScenicAppletsOrder toRow(ScenicAppletsOrder order) {
        InScenicAppletsOrder row = new InScenicAppletsOrder();
        CJBeanUtils.convertBean(order, row);
        row.setId(order.getId() == null ? null : order.getId().getId());
        // orderStatus is the only enum field converted without a null check, so every order
        // written needs a status; preCreate always sets one.
        row.setOrderStatus(order.getOrderStatus().code);
        row.setOrderSecStatus(order.getOrderSecStatus() == null ? null : order.getOrderSecStatus().code);
        row.setPayStatus(order.getPayStatus() == null ? null : order.getPayStatus().code);
        row.setCloseType(order.getCloseType() == null ? null : order.getCloseType().code);
        row.setReturnType(order.getReturnType() == null ? null : order.getReturnType().code);
        return row;
    }
}
