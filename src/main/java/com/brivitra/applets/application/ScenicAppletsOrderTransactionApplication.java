/*
 * Copies transaction-flow commands onto a new ScenicOrderTransData and hands it to the transaction
 * domain service. One method writes a new flow and the other updates one, and neither opens a
 * transaction here.
 */
package com.brivitra.applets.application;

import com.brivitra.applets.application.command.ScenicOrderTransactionCreateCommand;
import com.brivitra.applets.application.command.ScenicOrderTransactionUpdateCommand;
import com.brivitra.commons.CJBeanUtils;
import com.brivitra.dddbase.application.Application;
import com.brivitra.domain.applets.service.ScenicAppletsOrderTransDomainService;
import com.brivitra.domain.applets.service.model.ScenicOrderTransData;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ScenicAppletsOrderTransactionApplication implements Application {

    private static final Logger log = LoggerFactory.getLogger(ScenicAppletsOrderTransactionApplication.class);

    private final ScenicAppletsOrderTransDomainService  transDomainService;


    @Autowired
    public ScenicAppletsOrderTransactionApplication(ScenicAppletsOrderTransDomainService transDomainService) {
        this.transDomainService = transDomainService;
    }

    public void writeOrderTransactionFlow(ScenicOrderTransactionCreateCommand command) {
        // Only the command itself is checked for null. Its fields reach the domain service
        // unchecked.
        Objects.requireNonNull(command);
        ScenicOrderTransData transData = new ScenicOrderTransData();
        CJBeanUtils.convertBean(command, transData);
        transDomainService.writeOrderTransactionFlow(transData);
    }

    public void updateOrderTransactionFlow(ScenicOrderTransactionUpdateCommand command) {
        Objects.requireNonNull(command);
        ScenicOrderTransData transData = new ScenicOrderTransData();
        // The same conversion as in the write path, but the data goes to updateTransactionFlow.
        CJBeanUtils.convertBean(command, transData);
        transDomainService.updateTransactionFlow(transData);
    }
}
