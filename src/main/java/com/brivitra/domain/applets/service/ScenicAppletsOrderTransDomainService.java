/*
 * Turns ScenicOrderTransData into InScenicAppletsOrderTransaction rows through
 * CJBeanUtils.convertBean, then writes them with the injected mapper, which is the only state the
 * class holds. One method always inserts a row. The other first updates by order number and
 * inserts only when that update touched no row.
 */
package com.brivitra.domain.applets.service;

import com.brivitra.applets.dao.mapper.InScenicAppletsOrderTransactionMapper;
import com.brivitra.applets.dao.model.InScenicAppletsOrderTransaction;
import com.brivitra.commons.CJBeanUtils;
import com.brivitra.domain.applets.service.model.ScenicOrderTransData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 订单交易流水领域服务
 */
@Component
public class ScenicAppletsOrderTransDomainService {

    private static final Logger log = LoggerFactory.getLogger(ScenicAppletsOrderTransDomainService.class);

    private final InScenicAppletsOrderTransactionMapper transactionMapper;

    @Autowired
    public ScenicAppletsOrderTransDomainService(InScenicAppletsOrderTransactionMapper transactionMapper) {
        this.transactionMapper = transactionMapper;
    }

    /**
     * 写入订单交易流水
     */
    public void writeOrderTransactionFlow(ScenicOrderTransData transData) {
        InScenicAppletsOrderTransaction record = new InScenicAppletsOrderTransaction();
        CJBeanUtils.convertBean(transData, record);
        transactionMapper.insert(record);
        log.info("[写入订单交易流水]:{}", record);
    }

    /**
     * 按订单号更新订单交易流水；该订单还没有流水时写入一条
     */
    @Transactional
    public void updateTransactionFlow(ScenicOrderTransData transData) {
        InScenicAppletsOrderTransaction record = new InScenicAppletsOrderTransaction();
        CJBeanUtils.convertBean(transData, record);
        // The mapper's result is read as the number of rows updated. With 0, no flow exists yet
        // for this orderNum, so the same record is inserted. With 1 or more, the existing rows
        // were overwritten and nothing is inserted. @Transactional keeps the update and the
        // possible insert in one transaction.
        if (transactionMapper.updateByOrderNum(record) == 0) {
            transactionMapper.insert(record);
        }
        log.info("[更新订单交易流水]:{}", record);
    }
}
