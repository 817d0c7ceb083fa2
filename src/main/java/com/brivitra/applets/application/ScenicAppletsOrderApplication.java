/*
 * Turns commands, callbacks and plain ids into steps of a rental order's life: pre-creation,
 * commit and confirmation callbacks, cancel and annul, lending, return, receipt of overtime goods,
 * payment callbacks, and three argument-free batch calls. Methods that change one order load it as
 * an aggregate through the repository's locking lookup, check its status, call a method on the
 * aggregate, save it with updateOrderOnly, and then have the domain service finish the order or
 * send messages. The scan and receipt reads use the DAL mappers instead, for flat detail rows. The
 * merchant app auth token comes from the config mapper and is passed along with each message.
 */
package com.brivitra.applets.application;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.brivitra.applets.application.command.ScenicOrderCreateCallbackCommand;
import com.brivitra.applets.application.command.ScenicOrderCreateCommand;
import com.brivitra.applets.application.dto.ScenicOrderReceiptGoodsDTO;
import com.brivitra.applets.application.dto.ScenicScanOrderDetailDTO;
import com.brivitra.applets.dal.mapper.OrderPayDalMapper;
import com.brivitra.applets.dal.mapper.ScenicConfigInfoDalMapper;
import com.brivitra.applets.dal.mapper.ScenicOrderDalMapper;
import com.brivitra.applets.dal.model.AppletsOrderPay;
import com.brivitra.applets.dal.model.ScenicOrderDetail;
import com.brivitra.commons.CJBeanUtils;
import com.brivitra.dddbase.application.Application;
import com.brivitra.domain.applets.exception.OrderDamageBigException;
import com.brivitra.domain.applets.exception.ScenicAppletsOrderNotExistException;
import com.brivitra.domain.applets.exception.ScenicAppletsOrderStatusException;
import com.brivitra.domain.applets.exception.ScenicMerchantOrderMismatchException;
import com.brivitra.domain.applets.model.CancelType;
import com.brivitra.domain.applets.model.ConfirmType;
import com.brivitra.domain.applets.model.ProductType;
import com.brivitra.domain.applets.model.ScenicAppletsOrder;
import com.brivitra.domain.applets.model.ScenicAppletsOrderId;
import com.brivitra.domain.applets.model.ScenicAppletsOrderRepository;
import com.brivitra.domain.applets.model.ScenicAppletsOrderReturnType;
import com.brivitra.domain.applets.model.ScenicAppletsOrderSecStatus;
import com.brivitra.domain.applets.model.ScenicAppletsOrderStatus;
import com.brivitra.domain.applets.model.ScenicAppletsPayStatus;
import com.brivitra.domain.applets.model.ScenicOrderMessageType;
import com.brivitra.domain.applets.service.ScenicAppletsOrderDomainService;
import com.brivitra.domain.applets.service.dto.ScenicOrderCreateDto;
import com.brivitra.domain.applets.service.model.GoodsIdAndNumPair;
import com.brivitra.domain.applets.service.model.ScenicOrderCreateData;
import com.brivitra.domain.applets.util.CurrencyUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class ScenicAppletsOrderApplication implements Application {

    private static final Logger log = LoggerFactory.getLogger(ScenicAppletsOrderApplication.class);

    private final ScenicAppletsOrderRepository orderRepository;
    private final ScenicAppletsOrderDomainService orderDomainService;
    /**
     * The DAL mappers serve flat reads: order details keyed by number or id, and the merchant's
     * app auth token. The repository above loads and saves the aggregate.
     */
    private final ScenicOrderDalMapper scenicOrderDalMapper;
    private final OrderPayDalMapper orderPayDalMapper;
    private final ScenicConfigInfoDalMapper scenicConfigInfoDalMapper;

    @Autowired
    public ScenicAppletsOrderApplication(ScenicAppletsOrderRepository orderRepository,
                                         ScenicAppletsOrderDomainService orderDomainService,
                                         ScenicOrderDalMapper scenicOrderDalMapper,
                                         OrderPayDalMapper orderPayDalMapper,
                                         ScenicConfigInfoDalMapper scenicConfigInfoDalMapper) {
        this.orderRepository = orderRepository;
        this.orderDomainService = orderDomainService;
        this.scenicOrderDalMapper = scenicOrderDalMapper;
        this.orderPayDalMapper = orderPayDalMapper;
        this.scenicConfigInfoDalMapper = scenicConfigInfoDalMapper;
    }

    @Transactional
    public ScenicOrderCreateDto createOrder(ScenicOrderCreateCommand command) {
        // Only storeId and orderGoods are required up front, and both checks run before anything
        // is logged or written. A null command fails here too, on the first getter.
        Objects.requireNonNull(command.getStoreId());
        Objects.requireNonNull(command.getOrderGoods());

        log.info("[景区租赁订单预创建]:{}", command);

        ScenicOrderCreateData scenicOrderData = new ScenicOrderCreateData();
        // Matching bean properties are copied first. The goods list is then replaced by a copy of
        // each pair.
        CJBeanUtils.convertBean(command,scenicOrderData);
        List<GoodsIdAndNumPair> orderGoods = CJBeanUtils.convertCollection(command.getOrderGoods(),GoodsIdAndNumPair.class);
        scenicOrderData.setOrderGoods(orderGoods);
        // Pre-creation is left wholly to the domain service, and its result is returned unchanged.
        ScenicOrderCreateDto orderCreateDto = orderDomainService.preCreateOrder(scenicOrderData);

        log.info("[景区租赁订单预创建成功]：订单编号为{}", orderCreateDto);

        return orderCreateDto;
    }

    @Transactional
    public void commitPreOrder(ScenicOrderCreateCallbackCommand callbackCommand) {

        Objects.requireNonNull(callbackCommand);
        Objects.requireNonNull(callbackCommand.getOrderNum());

        log.info("[订单预创建确认回调参数]: {}", callbackCommand);

        // The order is found by order number, not by id. A null result means no order matches, and
        // nothing has been written yet.
        ScenicAppletsOrder scenicAppletsOrder = orderRepository.fromOrderNumAddUpdateLock(callbackCommand.getOrderNum());

        if (scenicAppletsOrder == null) {
            throw new ScenicAppletsOrderNotExistException();
        }
        // The callback's outOrderId and formId are recorded on the aggregate, and the aggregate is
        // then saved.
        scenicAppletsOrder.orderCommit(callbackCommand.getOutOrderId(),callbackCommand.getFormId());
        orderRepository.updateOrderOnly(scenicAppletsOrder);
        log.info("[订单预创建确认回调更新成功]:{}",JSON.toJSONString(scenicAppletsOrder));
    }

    @Transactional
    public void updateOrder(ScenicOrderCreateCallbackCommand callbackCommand) {

        Objects.requireNonNull(callbackCommand);
        Objects.requireNonNull(callbackCommand.getOrderNum());

        log.info("[阿里订单创建确认回调参数]: {}", callbackCommand);

        ScenicAppletsOrder scenicAppletsOrder = orderRepository.fromOrderNumAddUpdateLock(callbackCommand.getOrderNum());

        if (scenicAppletsOrder == null) {
            throw new ScenicAppletsOrderNotExistException();
        }

        // Works like commitPreOrder but calls orderConfirm instead of orderCommit. It passes the
        // fund type, the credit privilege amount and the out order id.
        scenicAppletsOrder.orderConfirm(callbackCommand.getFundType(),callbackCommand.getCreditPrivilegeAmount(),callbackCommand.getOutOrderId());
        orderRepository.updateOrderOnly(scenicAppletsOrder);
        log.info("[阿里订单创建确认回调更新成功]:{}",JSON.toJSONString(scenicAppletsOrder));
    }

    @Transactional
    public void cancelOrder(Long orderId, Long closeMerchantUserId, CancelType cancelType) throws AlipayApiException {
        Objects.requireNonNull(orderId);
        // cancelType.name() is evaluated for this log line, so a null cancelType throws before the
        // domain cancel runs.
        log.info("[取消订单]：租赁订单-{}，取消类型-{},取消门店店员-{}", orderId,cancelType.name(),closeMerchantUserId);
        orderDomainService.cancelOrder(orderId,closeMerchantUserId,cancelType);
        log.info("[取消订单成功]");
    }

    public void annulOrder(Long orderId, Long closeMerchantUserId) throws AlipayApiException {
        Objects.requireNonNull(orderId);
        log.info("[取消订单]：租赁订单-{},撤销门店店员-{}", orderId,closeMerchantUserId);
        orderDomainService.annulOrder(orderId, closeMerchantUserId);
    }

    /**
     * No argument is checked here. All three values go straight to the domain service.
     */
    public void confirmRentAmount(Long orderId, String openIds, BigDecimal confirmRentAmount) {
        log.info("[修改租金]：租赁订单-{},修改后租金-{}",orderId,confirmRentAmount);
        orderDomainService.confirmRentAmount(orderId,openIds,confirmRentAmount);
    }

    @Transactional
    public ScenicScanOrderDetailDTO selectScanOrderDetail(String orderNum, Long merchantId) {
        log.info("[扫码]：订单编号："+ orderNum);
        // This first read only gates the request. The DTO that is returned is built from a second
        // detail read made in the chosen branch.
        ScenicOrderDetail scenicOrderDetail = scenicOrderDalMapper.selectOrderDetailByOrderNum(orderNum);
        if (scenicOrderDetail == null) {
            throw new ScenicAppletsOrderNotExistException();
        }
        // The stored merchantId must equal the caller's merchantId, compared with equals.
        // Otherwise the order is rejected before its status is looked at.
        if (!scenicOrderDetail.getMerchantId().equals(merchantId)) {
            throw new ScenicMerchantOrderMismatchException();
        }

        // The status picks the lookup: BE_RENT reads the detail for lending and BE_RETURN reads it
        // for return. Any other status throws.
        if (scenicOrderDetail.getOrderStatus().equals(ScenicAppletsOrderStatus.BE_RENT.code)) {
            log.info("[扫码借出]：订单编号："+ orderNum +",商户编号："+  merchantId);
            ScenicOrderDetail scenicUnclaimedOrderDetail = orderDomainService.scanUnclaimedOrderDetail(orderNum);
            return transformDTO(scenicUnclaimedOrderDetail);
        } else if(scenicOrderDetail.getOrderStatus().equals(ScenicAppletsOrderStatus.BE_RETURN.code)) {
            log.info("[扫码归还]：订单编号："+ orderNum +",商户编号："+  merchantId);
            ScenicOrderDetail scenicUnreturnedOrderDetail = orderDomainService.scanUnreturnedOrderDetail(orderNum);
            return transformDTO(scenicUnreturnedOrderDetail);
        } else {
            throw new ScenicAppletsOrderStatusException();
        }
    }

    /**
     * Copies the display fields, then swaps in the confirmed rent when the rent was changed. The
     * maximum damage is the guarantee minus the rent now on the DTO. For example, with a guarantee
     * of 200, a total rent of 50 and a confirmed rent of 30, the DTO shows rent 30 and max damage
     * 170. getConfirmType() must be non-null.
     */
    private ScenicScanOrderDetailDTO transformDTO(ScenicOrderDetail scenicOrderDetail) {
        ScenicScanOrderDetailDTO scenicScanOrderDetailDTO = new ScenicScanOrderDetailDTO();
        scenicScanOrderDetailDTO.setOrderGoodsList(scenicOrderDetail.getOrderGoodsList());
        scenicScanOrderDetailDTO.setOrderStatus(scenicOrderDetail.getOrderStatus());
        scenicScanOrderDetailDTO.setTotalGoodsNum(scenicOrderDetail.getTotalGoodsNum());
        scenicScanOrderDetailDTO.setTotalRentAmount(scenicOrderDetail.getTotalRentAmount());
        scenicScanOrderDetailDTO.setId(scenicOrderDetail.getId());
        scenicScanOrderDetailDTO.setOrderNum(scenicOrderDetail.getOrderNum());
        scenicScanOrderDetailDTO.setTagLists(scenicOrderDetail.getTagLists());
        scenicScanOrderDetailDTO.setRemark(scenicOrderDetail.getRemark());
        if (scenicOrderDetail.getConfirmType().byteValue() == ConfirmType.HAVE.getCode()) {
            scenicScanOrderDetailDTO.setTotalRentAmount(scenicOrderDetail.getConfirmRentAmount());
        }
        // The null check reads the detail's original total rent. The subtraction uses the DTO's
        // rent, which may be the confirmed rent.
        if (scenicOrderDetail.getTotalGuaranteeAmount() != null && scenicOrderDetail.getTotalRentAmount() != null) {
            scenicScanOrderDetailDTO.setMaxDamageAmount(CurrencyUtils.minus(scenicOrderDetail.getTotalGuaranteeAmount(), scenicScanOrderDetailDTO.getTotalRentAmount()));
        }
        return scenicScanOrderDetailDTO;
    }

    @Transactional
    public ScenicOrderReceiptGoodsDTO receiptGoods(Long orderId) {
        ScenicOrderDetail scenicOrderDetail = scenicOrderDalMapper.selectOrderDetailByOrderId(orderId);
        if (scenicOrderDetail == null) {
            throw new ScenicAppletsOrderNotExistException();
        }
        // Receipt is offered only when the main status is BE_RETURN and the secondary status is
        // BE_RETURN_OVERTIME. Every other combination throws.
        if(ScenicAppletsOrderStatus.BE_RETURN.code.equals(scenicOrderDetail.getOrderStatus())
                && scenicOrderDetail.getOrderSecStatus() == ScenicAppletsOrderSecStatus.BE_RETURN_OVERTIME.code) {
            ScenicOrderDetail orderDetail = orderDomainService.scanUnreturnedOrderDetail(orderId);
            ScenicOrderReceiptGoodsDTO receiptGoodsDTO = new ScenicOrderReceiptGoodsDTO();
            // The maximum damage here is the guarantee minus the total rent, with no swap to the
            // confirmed rent. For example, a guarantee of 200 and a rent of 50 gives 150.
            receiptGoodsDTO.setMaxDamageAmount(CurrencyUtils.minus(orderDetail.getTotalGuaranteeAmount(),orderDetail.getTotalRentAmount()));
            receiptGoodsDTO.setTotalRentAmount(orderDetail.getTotalRentAmount());
            return receiptGoodsDTO;
        } else {
            throw new ScenicAppletsOrderStatusException();
        }
    }

    @Transactional
    public void confirmRentGoods(Long orderId, Long rentStoreId, Long merchantUserId, String tagLists, String remark) {

        Objects.requireNonNull(orderId);
        Objects.requireNonNull(rentStoreId);
        Objects.requireNonNull(merchantUserId);

        ScenicAppletsOrder appletsOrder = orderRepository.fromOrderIdAddUpdateLock(new ScenicAppletsOrderId(orderId));
        if (appletsOrder == null) {
            throw new ScenicAppletsOrderNotExistException();
        }
        // Lending is allowed only from BE_RENT. As on the return path, the read takes an update
        // lock, so concurrent confirmations for the same order run one at a time.
        if (appletsOrder.getOrderStatus() != ScenicAppletsOrderStatus.BE_RENT) {
            throw new ScenicAppletsOrderStatusException();
        }

        log.info("[确认借出]：订单编号:" + appletsOrder.getOrderNum() + "商户ID:" + merchantUserId);

        // The token is fetched before the aggregate changes. It is used only for the message sent
        // after the save.
        String appAuthToken = scenicConfigInfoDalMapper.findMerchantAppAuthToken(appletsOrder.getMerchantId(), (long) ProductType.SCENIC_APPLET.getApplet());
        appletsOrder.confirmRentGoods(rentStoreId, merchantUserId, tagLists, remark);

        orderRepository.updateOrderOnly(appletsOrder);
        // The message goes out after updateOrderOnly, within the same transaction.
        orderDomainService.sendOrderMessage(appletsOrder,appAuthToken, ScenicOrderMessageType.RENT_SUCCESS);
    }

    @Transactional
    public void confirmReturnGoods(Long orderId, Long returnStoreId, Long merchantUserId, BigDecimal damageAmount, ScenicAppletsOrderReturnType scenicAppletsOrderReturnType, String tagLists, String remark) {

        Objects.requireNonNull(orderId);
        Objects.requireNonNull(returnStoreId);
        Objects.requireNonNull(merchantUserId);
        BigDecimal realRentAmount = BigDecimal.ZERO;

        ScenicAppletsOrder appletsOrder = orderRepository.fromOrderIdAddUpdateLock(new ScenicAppletsOrderId(orderId));

        if (appletsOrder == null) {
            throw new ScenicAppletsOrderNotExistException();
        }

        // The effective rent is the confirmed rent when the merchant changed it (ConfirmType.HAVE)
        // and the total rent otherwise. getConfirmType() must be non-null.
        if (appletsOrder.getConfirmType().byteValue() == ConfirmType.HAVE.getCode()) {
            realRentAmount = appletsOrder.getConfirmRentAmount();
        }else {
            realRentAmount = appletsOrder.getTotalRentAmount();
        }

        // The bound is worked out before the status check, from the locked aggregate. For example,
        // a guarantee of 300 and an effective rent of 80 give a maximum damage of 220.
        BigDecimal maxDamageAmount = CurrencyUtils.minus(appletsOrder.getTotalGuaranteeAmount(), realRentAmount);

        if (appletsOrder.getOrderStatus() != ScenicAppletsOrderStatus.BE_RETURN) {
            throw new ScenicAppletsOrderStatusException();
        }

        // The damage must lie between zero and the maximum damage, both ends included. With a
        // maximum of 220, a damage of 0 or 220 passes, while 220.01 or -1 throws. A null
        // damageAmount throws a NullPointerException at compareTo.
        if (maxDamageAmount.compareTo(damageAmount) == -1 || damageAmount.compareTo(BigDecimal.ZERO) == -1) {
            throw new OrderDamageBigException("赔偿金不能小于零大于最大赔偿金");
        }

        log.info("[确认借出]：订单编号：" + appletsOrder.getOrderNum() + ",赔偿金：" + damageAmount +
                ",是否修改租金：" + appletsOrder.getConfirmType() + ",总租金：" + realRentAmount);

        // The domain service works out the amount to collect from the damage and the effective
        // rent.
        BigDecimal payAmount = orderDomainService.computePayAmount(damageAmount, realRentAmount);

        Long payOrderId = null;
        // A payment record is created only for an amount strictly above zero. Otherwise payOrderId
        // stays null and is passed to the aggregate as null.
        if (payAmount.compareTo(BigDecimal.ZERO) == 1) {
            AppletsOrderPay orderPay = orderDomainService.createFinishOrderPay(returnStoreId, payAmount);
            payOrderId = orderPay.getId();
        }

        String appAuthToken = scenicConfigInfoDalMapper.findMerchantAppAuthToken(appletsOrder.getMerchantId(), (long) ProductType.SCENIC_APPLET.getApplet());
        // The aggregate is updated and saved before finishOrder and the message. Both of those
        // receive the saved state and the token.
        appletsOrder.confirmReturnGoods(returnStoreId, merchantUserId, damageAmount, scenicAppletsOrderReturnType, payOrderId, tagLists, remark);
        orderRepository.updateOrderOnly(appletsOrder);
        orderDomainService.finishOrder(appletsOrder,appAuthToken);
        orderDomainService.sendOrderMessage(appletsOrder,appAuthToken, ScenicOrderMessageType.RETURN_SUCCESS);
    }

    @Transactional
    public void confirmReceiptGoods(Long orderId, Long returnStoreId,  Long merchantUserId, BigDecimal damageAmount, ScenicAppletsOrderReturnType scenicAppletsOrderReturnType) {

        Objects.requireNonNull(orderId);
        Objects.requireNonNull(returnStoreId);
        Objects.requireNonNull(merchantUserId);

        ScenicAppletsOrder appletsOrder = orderRepository.fromOrderIdAddUpdateLock(new ScenicAppletsOrderId(orderId));

        if (appletsOrder == null) {
            throw new ScenicAppletsOrderNotExistException();
        }

        // As in the receipt preview, only an order that is awaiting return and also overtime
        // passes.
        if (appletsOrder.getOrderStatus() != ScenicAppletsOrderStatus.BE_RETURN || appletsOrder.getOrderSecStatus() != ScenicAppletsOrderSecStatus.BE_RETURN_OVERTIME) {
            throw new ScenicAppletsOrderStatusException();
        }

        // As in confirmReturnGoods, a rent changed by the merchant replaces the original total,
        // and the damage must lie between zero and guarantee minus rent.
        BigDecimal realRentAmount = appletsOrder.getTotalRentAmount();
        if (appletsOrder.getConfirmType().byteValue() == ConfirmType.HAVE.getCode()) {
            realRentAmount = appletsOrder.getConfirmRentAmount();
        }
        BigDecimal maxDamageAmount = CurrencyUtils.minus(appletsOrder.getTotalGuaranteeAmount(), realRentAmount);

        if (maxDamageAmount.compareTo(damageAmount) == -1 || damageAmount.compareTo(BigDecimal.ZERO) == -1) {
            throw new OrderDamageBigException("最大赔偿金不能小于零大于最大赔偿金");
        }

        BigDecimal payAmount = orderDomainService.computePayAmount(damageAmount, realRentAmount);

        Long payOrderId = null;
        if (payAmount.compareTo(BigDecimal.ZERO) == 1) {
            AppletsOrderPay orderPay = orderDomainService.createFinishOrderPay(returnStoreId, payAmount);
            payOrderId = orderPay.getId();
        }

        log.info("[确认收货]：订单编号：" + appletsOrder.getOrderNum() + ",赔偿金：" + damageAmount +
                ",总租金：" + realRentAmount);

        String appAuthToken = scenicConfigInfoDalMapper.findMerchantAppAuthToken(appletsOrder.getMerchantId(), (long) ProductType.SCENIC_APPLET.getApplet());
        // The tags and remark passed on are the order's own stored values, not caller input as in
        // confirmReturnGoods.
        appletsOrder.confirmReturnGoods(returnStoreId, merchantUserId, damageAmount, scenicAppletsOrderReturnType, payOrderId, appletsOrder.getTagLists(), appletsOrder.getRemark());
        orderRepository.updateOrderOnly(appletsOrder);
        orderDomainService.finishOrder(appletsOrder,appAuthToken);
        orderDomainService.sendOrderMessage(appletsOrder,appAuthToken, ScenicOrderMessageType.RETURN_SUCCESS);
    }

    @Transactional
    public void buyInsteadOfReturn(Long orderId) throws AlipayApiException {
        Objects.requireNonNull(orderId);
        // The raw id is wrapped in ScenicAppletsOrderId, and all further work is left to the
        // domain service.
        orderDomainService.buyInsteadOfReturn(new ScenicAppletsOrderId(orderId));
    }

    @Transactional
    public void paidResultCallback(String orderNum, ScenicAppletsPayStatus payStatus, BigDecimal paidAmount) {
        Objects.requireNonNull(orderNum);
        // Only orderNum is checked. payStatus and paidAmount are passed on as given, including
        // null.
        orderDomainService.executePaidResultCallback(orderNum,payStatus,paidAmount);
    }

    @Transactional
    public void paidCancelCallback(String orderNum) {
        Objects.requireNonNull(orderNum);
        orderDomainService.executePaidCancelCallback(orderNum);
    }

    public void overtimeOrder() {
        orderDomainService.overtimeOrder();
    }

    public void autoSendMessageToReturnOrder() {
        orderDomainService.sendTemplateMsgToReturn();
    }

    public void delayOrder() {
        orderDomainService.delayOrder();
    }
}
