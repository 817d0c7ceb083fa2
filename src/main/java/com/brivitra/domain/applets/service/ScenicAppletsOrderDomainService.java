/*
 * Coordinates the rental order use cases around the ScenicAppletsOrder aggregate. These cover
 * creating an order with snapshots of its goods and billing stages, cancelling or annulling it,
 * recomputing rent on a return scan, buying instead of returning, handling Alipay payment and
 * cancel notifications, and three sweeps for overdue, reminder and auto-close orders. A state
 * change locks the order row, by id through lockOrder or by order number, applies an aggregate
 * method, and writes the order back with updateOrderOnly. Zhima credit orders are cancelled or
 * completed through the shared AlipayClient with the merchant's app auth token, and these calls
 * are skipped when the order has no credit order number. Completion and message failures are only
 * logged. Cancel rejections throw, except in the auto-close sweep.
 */
package com.brivitra.domain.applets.service;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.AlipayResponse;
import com.alipay.api.domain.AlipayOpenAppMiniTemplatemessageSendModel;
import com.alipay.api.domain.ZhimaMerchantOrderRentCancelModel;
import com.alipay.api.domain.ZhimaMerchantOrderRentCompleteModel;
import com.alipay.api.request.AlipayOpenAppMiniTemplatemessageSendRequest;
import com.alipay.api.request.ZhimaMerchantOrderRentCancelRequest;
import com.alipay.api.request.ZhimaMerchantOrderRentCompleteRequest;
import com.brivitra.applets.dal.mapper.OrderPayDalMapper;
import com.brivitra.applets.dal.mapper.ScenicConfigInfoDalMapper;
import com.brivitra.applets.dal.mapper.ScenicOrderDalMapper;
import com.brivitra.applets.dal.model.AppletsOrderPay;
import com.brivitra.applets.dal.model.ScenicAbnormalOrder;
import com.brivitra.applets.dal.model.ScenicGoodsConfig;
import com.brivitra.applets.dal.model.ScenicGoodsPeriod;
import com.brivitra.applets.dal.model.ScenicOrderDetail;
import com.brivitra.applets.dal.model.ScenicOrderGoods;
import com.brivitra.applets.dal.model.ScenicOrderGoodsPeriod;
import com.brivitra.applets.dal.model.ScenicOrderMessageDetail;
import com.brivitra.applets.dal.model.ScenicUserTemplateId;
import com.brivitra.applets.dal.model.StoreInfo;
import com.brivitra.applets.dao.mapper.InScenicOrderGoodsMapper;
import com.brivitra.applets.dao.model.InScenicOrderGoods;
import com.brivitra.commons.CJBeanUtils;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.domain.applets.exception.AlipayOrderOperateException;
import com.brivitra.domain.applets.exception.ScenicAppletsOrderNotExistException;
import com.brivitra.domain.applets.exception.ScenicAppletsOrderStatusException;
import com.brivitra.domain.applets.exception.ScenicStoreGoodsNotExistsException;
import com.brivitra.domain.applets.model.CancelType;
import com.brivitra.domain.applets.model.ProductType;
import com.brivitra.domain.applets.model.ScenicAppletsOrder;
import com.brivitra.domain.applets.model.ScenicAppletsOrderCloseType;
import com.brivitra.domain.applets.model.ScenicAppletsOrderId;
import com.brivitra.domain.applets.model.ScenicAppletsOrderRepository;
import com.brivitra.domain.applets.model.ScenicAppletsOrderSecStatus;
import com.brivitra.domain.applets.model.ScenicAppletsOrderStatus;
import com.brivitra.domain.applets.model.ScenicAppletsPayStatus;
import com.brivitra.domain.applets.model.ScenicMerchantConfig;
import com.brivitra.domain.applets.model.ScenicMerchantConfigRepository;
import com.brivitra.domain.applets.model.ScenicOrderMessageType;
import com.brivitra.domain.applets.service.dto.ScenicOrderCreateDto;
import com.brivitra.domain.applets.service.model.GoodsIdAndNumPair;
import com.brivitra.domain.applets.service.model.ScenicOrderCreateData;
import com.brivitra.domain.applets.util.CurrencyUtils;
import com.brivitra.domain.applets.util.DateUtil;
import com.brivitra.domain.merchant.model.MerchantId;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 景区租赁订单领域服务：下单、取消、归还结算，及对支付宝芝麻信用租赁订单的调用
 */
@Component
public class ScenicAppletsOrderDomainService {

    private static final Logger log = LoggerFactory.getLogger(ScenicAppletsOrderDomainService.class);

    /** 芝麻信用借还的产品码 */
    private static final String ZHIMA_RENT_PRODUCT_CODE = "w1010100000000002858";

    /** 商品租用时效类型：到点归还 */
    private static final byte LIMIT_TYPE_TIME_POINT = 2;

    /**
     * Milliseconds per hour, used for the auto-close offset and the one-hour reminder window.
     */
    private static final long HOUR_MILLIS = 3600_000L;

    private final ScenicAppletsOrderRepository orderRepository;
    private final ScenicMerchantConfigRepository merchantConfigRepository;
    private final ScenicOrderDalMapper scenicOrderDalMapper;
    private final ScenicConfigInfoDalMapper configInfoDalMapper;
    private final OrderPayDalMapper orderPayDalMapper;
    private final InScenicOrderGoodsMapper orderGoodsMapper;
    private final AlipayClient alipayClient;

    @Autowired
    public ScenicAppletsOrderDomainService(ScenicAppletsOrderRepository orderRepository,
                                           ScenicMerchantConfigRepository merchantConfigRepository,
                                           ScenicOrderDalMapper scenicOrderDalMapper,
                                           ScenicConfigInfoDalMapper configInfoDalMapper,
                                           OrderPayDalMapper orderPayDalMapper,
                                           InScenicOrderGoodsMapper orderGoodsMapper,
                                           AlipayClient alipayClient) {
        this.orderRepository = orderRepository;
        this.merchantConfigRepository = merchantConfigRepository;
        this.scenicOrderDalMapper = scenicOrderDalMapper;
        this.configInfoDalMapper = configInfoDalMapper;
        this.orderPayDalMapper = orderPayDalMapper;
        this.orderGoodsMapper = orderGoodsMapper;
        this.alipayClient = alipayClient;
    }

    /**
     * 预创建订单：每件商品一行计费快照（含计费时段），总押金 = Σ押金 × 数量；
     * 自动关闭时间取商品设置（没有时取商户设置），租用时长同样，到点归还的商品定下最长归还时间
     */
    public ScenicOrderCreateDto preCreateOrder(ScenicOrderCreateData data) {
        Long storeId = data.getStoreId();
        StoreInfo storeInfo = configInfoDalMapper.getStoreMerchantAndAgentInfo(storeId);
        // A store that cannot be resolved, or an empty goods list, is rejected before anything is
        // written.
        if (storeInfo == null || data.getOrderGoods().isEmpty()) {
            throw new ScenicStoreGoodsNotExistsException();
        }
        // One timestamp feeds the order number, the time-point deadline and the auto-close offset,
        // so all three come from the same instant.
        Date now = new Date();
        List<ScenicGoodsConfig> goodsConfigs = new ArrayList<>();
        List<String> goodsNames = new ArrayList<>();
        int totalGoodsNum = 0;
        BigDecimal totalGuaranteeAmount = BigDecimal.ZERO;
        Double autoCloseHours = null;
        Integer limitHours = null;
        Date maxLimitTime = null;
        // Each entry is looked up in the store's goods config. A single missing entry aborts the
        // whole order before it is saved.
        for (GoodsIdAndNumPair pair : data.getOrderGoods()) {
            ScenicGoodsConfig config = configInfoDalMapper.getStoreGoodsConfigByStoreGoodsId(storeId, pair.getScenicGoodsId());
            if (config == null) {
                throw new ScenicStoreGoodsNotExistsException();
            }
            goodsConfigs.add(config);
            goodsNames.add(config.getGoodsName());
            totalGoodsNum += pair.getGoodsNum();
            // The deposit adds up per entry as unit deposit times quantity: 2 units at 50.00 plus
            // 1 unit at 30.00 give 130.00.
            totalGuaranteeAmount = CurrencyUtils.add(totalGuaranteeAmount,
                    CurrencyUtils.multiply(config.getDepositAmount(), new BigDecimal(pair.getGoodsNum()), 2));
            // The shortest positive auto-close time among the goods wins, and zero or negative
            // values are ignored. Goods with 2 and 0.5 hours give 0.5.
            if (config.getAutoCloseTime() > 0 && (autoCloseHours == null || config.getAutoCloseTime() < autoCloseHours)) {
                autoCloseHours = config.getAutoCloseTime();
            }
            // Time-point goods contribute their next occurrence, and the earliest of these becomes
            // maxLimitTime. Other goods contribute limitTime hours, and the smallest is kept. An
            // order can hold both, and confirmRentGoods later keeps whichever deadline comes
            // first.
            if (config.getLimitType() != null && config.getLimitType() == LIMIT_TYPE_TIME_POINT && config.getLimitTimePoint() != null) {
                Date timePoint = nextTimePoint(now, config.getLimitTimePoint());
                maxLimitTime = maxLimitTime == null || timePoint.before(maxLimitTime) ? timePoint : maxLimitTime;
            } else if (config.getLimitTime() != null && (limitHours == null || config.getLimitTime() < limitHours)) {
                limitHours = config.getLimitTime();
            }
        }
        // Merchant settings only fill gaps. They supply auto-close hours when no goods set any,
        // and limit hours only when the goods gave neither hours nor a time point.
        ScenicMerchantConfig merchantConfig = merchantConfigRepository.selectByMerchantId(new MerchantId(storeInfo.getMerchantId()));
        if (merchantConfig != null) {
            autoCloseHours = autoCloseHours == null ? merchantConfig.getAutoCloseTime() : autoCloseHours;
            limitHours = limitHours == null && maxLimitTime == null ? merchantConfig.getLimitTime() : limitHours;
        }
        // Example: 0.5 hours becomes 1,800,000 ms added to now, with Math.round handling
        // fractional hours. With no hours at all, autoCloseTime stays null.
        Date autoCloseTime = autoCloseHours == null ? null : new Date(now.getTime() + Math.round(autoCloseHours * HOUR_MILLIS));

        ScenicAppletsOrder order = ScenicAppletsOrder.preCreate(newOrderNum(now), data.getAliUserId(), storeId,
                storeInfo.getMerchantId(), storeInfo.getAgentId(), totalGoodsNum, totalGuaranteeAmount,
                autoCloseTime, maxLimitTime, limitHours);
        // The order is saved first because its generated id is the foreign key of every goods row.
        orderRepository.save(order);
        // goodsConfigs was filled in the same order as data.getOrderGoods(), so index i pairs each
        // config with its requested quantity.
        for (int i = 0; i < goodsConfigs.size(); i++) {
            insertOrderGoods(order.getId().getId(), goodsConfigs.get(i), data.getOrderGoods().get(i).getGoodsNum());
        }

        ScenicOrderCreateDto dto = new ScenicOrderCreateDto();
        dto.setOrderId(order.getId().getId());
        dto.setOrderNum(order.getOrderNum());
        // The item id is looked up by store and by this product's applet code.
        dto.setItemId(configInfoDalMapper.getItemIdByStoreId(storeId, (long) ProductType.SCENIC_APPLET.getApplet()));
        dto.setStoreName(storeInfo.getStoreName());
        // Goods names are joined with commas in request order, duplicates included.
        dto.setGoodsName(String.join(",", goodsNames));
        dto.setTotalGoodsNum(totalGoodsNum);
        dto.setTotalGuaranteeAmount(totalGuaranteeAmount);
        return dto;
    }

    /**
     * 订单编号：SC + 毫秒时间 + 4 位随机数
     */
    private String newOrderNum(Date now) {
        // Example shape: SC, then the 17-digit timestamp, then a random suffix such as 0042 padded
        // to four digits. Orders made in the same millisecond differ only by that suffix, which
        // has 10000 possible values.
        return "SC" + DateUtil.format(now, "yyyyMMddHHmmssSSS") + String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
    }

    /**
     * 时间点（只看时分秒）在 now 之后最近的一次
     */
    private Date nextTimePoint(Date now, Date timePoint) {
        Calendar point = Calendar.getInstance();
        point.setTime(timePoint);
        Calendar next = Calendar.getInstance();
        next.setTime(now);
        // Only hour, minute and second are taken from timePoint; its date is ignored.
        next.set(Calendar.HOUR_OF_DAY, point.get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, point.get(Calendar.MINUTE));
        next.set(Calendar.SECOND, point.get(Calendar.SECOND));
        next.set(Calendar.MILLISECOND, 0);
        // A point equal to or earlier than now moves to the next day. With a 17:00 point, at 18:00
        // the result is 17:00 tomorrow, and at 16:00 it is 17:00 today.
        if (!next.getTime().after(now)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTime();
    }

    /**
     * 写入一行订单商品及其计费时段
     */
    private void insertOrderGoods(Long orderId, ScenicGoodsConfig config, Integer goodsNum) {
        InScenicOrderGoods goods = new InScenicOrderGoods();
        // The goods config is copied into the order row as a snapshot, so later config edits do
        // not change this order's rows.
        CJBeanUtils.convertBean(config, goods);
        goods.setScenicAppletsOrderId(orderId);
        goods.setGoodsNum(goodsNum);
        // The deposit is stored per unit, not multiplied by goodsNum.
        goods.setGuaranteeAmount(config.getDepositAmount());
        // The insert must fill goods.getId() before the stage rows are written, because each stage
        // row points at it.
        orderGoodsMapper.insert(goods);
        for (ScenicGoodsPeriod goodsPeriod : orderGoodsMapper.selectGoodsPeriodList(config.getScenicGoodsId())) {
            ScenicOrderGoodsPeriod period = new ScenicOrderGoodsPeriod();
            CJBeanUtils.convertBean(goodsPeriod, period);
            // A missing stage time or unit rent is stored as 0 rather than null.
            period.setPeriodTime(goodsPeriod.getPeriodTime() == null ? 0 : goodsPeriod.getPeriodTime());
            period.setPeriodRentUnit(goodsPeriod.getPeriodRentUnit() == null ? 0 : goodsPeriod.getPeriodRentUnit());
            period.setScenicOrderGoodsId(goods.getId());
            period.setScenicGoodsId(config.getScenicGoodsId());
            scenicOrderDalMapper.insertOrderGoodsPeriod(period);
        }
    }

    /**
     * 取消待取货的订单：有信用订单时先在支付宝取消，再关闭订单
     */
    public void cancelOrder(Long orderId, Long closeMerchantUserId, CancelType cancelType) throws AlipayApiException {
        ScenicAppletsOrder order = lockOrder(orderId);
        // The aggregate's status check runs before the Alipay call, so a wrong status throws
        // without touching Alipay. The order is written only after Alipay accepts the cancel.
        order.cancel(cancelType.closeType, closeMerchantUserId);
        cancelAliOrder(order.getOutOrderId(), order.getMerchantId());
        orderRepository.updateOrderOnly(order);
    }

    /**
     * 门店撤销订单（待取货或租用中）：在支付宝取消信用订单，由商户关闭
     */
    @Transactional
    public void annulOrder(Long orderId, Long closeMerchantUserId) throws AlipayApiException {
        ScenicAppletsOrder order = lockOrder(orderId);
        // The steps run in the same order as in cancelOrder. An Alipay rejection throws before the
        // update, so the stored order is not changed.
        order.annul(closeMerchantUserId);
        cancelAliOrder(order.getOutOrderId(), order.getMerchantId());
        orderRepository.updateOrderOnly(order);
    }

    /**
     * 商户修改租用中订单的租金
     */
    @Transactional
    public void confirmRentAmount(Long orderId, String openIds, BigDecimal confirmRentAmount) {
        ScenicAppletsOrder order = lockOrder(orderId);
        order.confirmRentAmount(confirmRentAmount);
        orderRepository.updateOrderOnly(order);
        // openIds appears only in this log line, as who confirmed the rent.
        log.info("[修改租金成功]：订单编号-{}，确认人-{}", order.getOrderNum(), openIds);
    }

    private ScenicAppletsOrder lockOrder(Long orderId) {
        ScenicAppletsOrder order = orderRepository.fromOrderIdAddUpdateLock(new ScenicAppletsOrderId(orderId));
        // A missing row becomes ScenicAppletsOrderNotExistException, so callers never receive
        // null.
        if (order == null) {
            throw new ScenicAppletsOrderNotExistException();
        }
        return order;
    }

    /**
     * 扫码借出：订单及其商品
     */
    public ScenicOrderDetail scanUnclaimedOrderDetail(String orderNum) {
        ScenicOrderDetail detail = scenicOrderDalMapper.selectOrderDetailByOrderNum(orderNum);
        if (detail == null) {
            throw new ScenicAppletsOrderNotExistException();
        }
        // The goods list is loaded by a second query on the same order number.
        detail.setOrderGoodsList(scenicOrderDalMapper.selectOrderGoodsListByOrderNum(orderNum));
        return detail;
    }

    /**
     * 扫码归还：按当前时间算出总租金并记到订单上（确认归还时以此为准）
     */
    public ScenicOrderDetail scanUnreturnedOrderDetail(String orderNum) {
        ScenicOrderDetail detail = scanUnclaimedOrderDetail(orderNum);
        // The rent computed from this detail is stored on the order for the later return to use.
        refreshTotalRentAmount(detail);
        return detail;
    }

    /**
     * 同上，按订单id
     */
    public ScenicOrderDetail scanUnreturnedOrderDetail(Long orderId) {
        // Same flow as the order-number overload, keyed by id.
        ScenicOrderDetail detail = scenicOrderDalMapper.selectOrderDetailByOrderId(orderId);
        if (detail == null) {
            throw new ScenicAppletsOrderNotExistException();
        }
        detail.setOrderGoodsList(scenicOrderDalMapper.selectOrderGoodsListByOrderId(orderId));
        refreshTotalRentAmount(detail);
        return detail;
    }

    private void refreshTotalRentAmount(ScenicOrderDetail detail) {
        // Rent is computed before the row is locked, so the lock covers only the read-modify-write
        // of the order.
        BigDecimal totalRentAmount = computeRentAmount(detail);
        ScenicAppletsOrder order = lockOrder(detail.getId());
        order.refreshTotalRentAmount(totalRentAmount);
        orderRepository.updateOrderOnly(order);
    }

    /**
     * 借出至今（未归还时）的总租金
     */
    private BigDecimal computeRentAmount(ScenicOrderDetail detail) {
        if (detail.getReturnGoodsTime() == null) {
            // A returned order keeps its own return time. An unreturned one is priced up to now,
            // and that time is set only on the detail, never on the order.
            detail.setReturnGoodsTime(new Date());
        }
        return detail.computeTotalRentAmount();
    }

    /**
     * 应付 = 租金 + 赔偿金
     */
    public BigDecimal computePayAmount(BigDecimal damageAmount, BigDecimal rentAmount) {
        // Example: rent 30.00 and damage 5.00 give 35.00.
        return CurrencyUtils.add(rentAmount, damageAmount, 2);
    }

    /**
     * 写入归还结算的支付流水，回填 id
     */
    public AppletsOrderPay createFinishOrderPay(Long storeId, BigDecimal payAmount) {
        AppletsOrderPay orderPay = new AppletsOrderPay();
        orderPay.setStoreId(storeId);
        orderPay.setPayAmount(payAmount);
        // The insert is expected to fill the generated id. buyInsteadOfReturn passes that id to
        // the order as its payment record.
        orderPayDalMapper.insertOrderPayByApplets(orderPay);
        return orderPay;
    }

    /**
     * 归还后完结支付宝信用订单，扣租金加赔偿金；失败只记日志
     */
    public void finishOrder(ScenicAppletsOrder order, String appAuthToken) {
        try {
            // The charge is payAmount with type RENT: the confirmed or scanned rent plus damages.
            // Without a credit order number, completeAliOrder returns null and nothing is logged.
            AlipayResponse response = completeAliOrder(order, order.payAmount(), "RENT", appAuthToken);
            if (response != null && !response.isSuccess()) {
                log.error("[完结信用订单失败]：订单编号-{}，{}", order.getOrderNum(), response.getSubMsg());
            }
        } catch (AlipayApiException e) {
            // Only API exceptions are caught, and the order itself is not changed here.
            log.error("[完结信用订单异常]：订单编号-" + order.getOrderNum(), e);
        }
    }

    /**
     * 给租借用户发小程序模板消息（用下单时的 formId）；没有模板或 formId 时不发，失败只记日志
     */
    public void sendOrderMessage(ScenicAppletsOrder order, String appAuthToken, ScenicOrderMessageType messageType) {
        // Template ids come from the merchant and message fields from the order's detail. If
        // either is missing, no template is chosen and the message is skipped below.
        ScenicUserTemplateId templateIds = configInfoDalMapper.findMessageTemplateId(order.getMerchantId());
        ScenicOrderMessageDetail detail = scenicOrderDalMapper.selectOrderMessageDetail(order.getId().getId());
        String templateId = null;
        List<Object> values = Collections.emptyList();
        if (templateIds != null && detail != null) {
            // Each message type fills its keywords in a fixed order that must match its template's
            // fields. RETURN_REMIND falls to default and uses the order's deadline.
            switch (messageType) {
                case RENT_SUCCESS:
                    templateId = templateIds.getSuccessUserTemplate();
                    // Detail fields go through text, so nulls become empty strings, which List.of
                    // requires.
                    values = List.of(order.getOrderNum(), text(detail.getProductName()), text(detail.getRentStoreName()), text(detail.getRentGoodsTime()));
                    break;
                case RETURN_SUCCESS:
                    templateId = templateIds.getReturnUserTemplate();
                    values = List.of(order.getOrderNum(), text(detail.getProductName()), text(detail.getReturnStoreName()),
                            text(detail.getReturnGoodsTime()), text(detail.getTotalRentAmount()), text(detail.getDamageAmount()));
                    break;
                default:
                    templateId = templateIds.getProcessUserTemplate();
                    values = List.of(order.getOrderNum(), text(detail.getProductName()), text(detail.getRentStoreName()), text(order.getMaxLimitTime()));
                    break;
            }
        }
        // formId is set by orderCommit, so an order that was never committed has none.
        if (templateId == null || order.getFormId() == null) {
            log.info("[模板消息不发送]：订单编号-{}，消息-{}，没有模板或formId", order.getOrderNum(), messageType);
            return;
        }
        Map<String, Map<String, Object>> data = new LinkedHashMap<>();
        for (int i = 0; i < values.size(); i++) {
            // The values become keyword1, keyword2 and so on, each wrapped as a map with key
            // value. LinkedHashMap keeps them in list order in the JSON.
            data.put("keyword" + (i + 1), Collections.singletonMap("value", values.get(i)));
        }
        AlipayOpenAppMiniTemplatemessageSendModel model = new AlipayOpenAppMiniTemplatemessageSendModel();
        model.setToUserId(order.getAliUserId());
        model.setFormId(order.getFormId());
        model.setUserTemplateId(templateId);
        // The page link opens the detail view for this order id.
        model.setPage("pages/order/detail?orderId=" + order.getId().getId());
        model.setData(JSON.toJSONString(data));
        AlipayOpenAppMiniTemplatemessageSendRequest request = new AlipayOpenAppMiniTemplatemessageSendRequest();
        request.setBizModel(model);
        try {
            // The access token argument is null; the merchant's app auth token makes the call on
            // the merchant's behalf.
            AlipayResponse response = alipayClient.execute(request, null, appAuthToken);
            log.info("[模板消息]：订单编号-{}，消息-{}，结果-{}", order.getOrderNum(), messageType, response.isSuccess() ? "成功" : response.getSubMsg());
        } catch (AlipayApiException e) {
            log.error("[模板消息异常]：订单编号-" + order.getOrderNum(), e);
        }
    }

    private static Object text(Object value) {
        // Dates use DateUtil's default format, and any other value uses toString.
        if (value instanceof Date) {
            return DateUtil.format((Date) value);
        }
        return value == null ? "" : value.toString();
    }

    /**
     * 买下物品代替归还：押金全部扣走（支付宝完结信用订单），订单待结算
     */
    public void buyInsteadOfReturn(ScenicAppletsOrderId orderId) throws AlipayApiException {
        ScenicAppletsOrder order = lockOrder(orderId.getId());
        // The status is checked here because the aggregate's buyInsteadOfReturn does not check it.
        if (order.getOrderStatus() != ScenicAppletsOrderStatus.BE_RETURN) {
            throw new ScenicAppletsOrderStatusException();
        }
        // Rent is priced up to now from the order's detail before the aggregate changes.
        BigDecimal rentAmount = computeRentAmount(scanUnclaimedOrderDetail(order.getOrderNum()));
        Long payOrderId = null;
        // A payment record is created only for a positive deposit. With a zero deposit, payOrderId
        // stays null and settle finishes the order at once.
        if (order.getTotalGuaranteeAmount().compareTo(BigDecimal.ZERO) > 0) {
            payOrderId = createFinishOrderPay(order.getRentStoreId(), order.getTotalGuaranteeAmount()).getId();
        }
        order.buyInsteadOfReturn(rentAmount, payOrderId);
        String appAuthToken = findAppAuthToken(order.getMerchantId());
        // The whole deposit is charged as DAMAGE, whatever the rent and damage split the order
        // records. A 100.00 deposit charges 100.00.
        AlipayResponse response = completeAliOrder(order, order.getTotalGuaranteeAmount(), "DAMAGE", appAuthToken);
        if (response != null && !response.isSuccess()) {
            // A rejection throws before the update, so the stored order keeps its previous state.
            throw new AlipayOrderOperateException(response.getSubMsg());
        }
        orderRepository.updateOrderOnly(order);
    }

    /**
     * 支付宝通知信用订单完结扣款的结果
     */
    public void executePaidResultCallback(String orderNum, ScenicAppletsPayStatus payStatus, BigDecimal paidAmount) {
        // The lock is taken by order number because that is what the notification carries.
        ScenicAppletsOrder order = orderRepository.fromOrderNumAddUpdateLock(orderNum);
        if (order == null) {
            throw new ScenicAppletsOrderNotExistException();
        }
        order.paidResult(payStatus, paidAmount);
        orderRepository.updateOrderOnly(order);
        // The payment record is marked paid only on success and only if the order has one. It uses
        // the paid time that paidResult has just set.
        if (payStatus == ScenicAppletsPayStatus.PAY_SUCCESS && order.getOrderPayId() != null) {
            AppletsOrderPay orderPay = new AppletsOrderPay();
            orderPay.setId(order.getOrderPayId());
            orderPay.setPayStatus(payStatus.code);
            orderPay.setPayTime(order.getPaidTime());
            orderPayDalMapper.orderPaidSuccess(orderPay);
        }
    }

    /**
     * 支付宝通知信用订单已取消：还没取货的订单随之关闭
     */
    public void executePaidCancelCallback(String orderNum) {
        ScenicAppletsOrder order = orderRepository.fromOrderNumAddUpdateLock(orderNum);
        if (order == null) {
            throw new ScenicAppletsOrderNotExistException();
        }
        // Orders already lent out or closed ignore this notification. No Alipay call is made,
        // because the cancel came from Alipay.
        if (order.getOrderStatus() == ScenicAppletsOrderStatus.BE_RENT) {
            order.cancel(ScenicAppletsOrderCloseType.PRE_AUTH, null);
            orderRepository.updateOrderOnly(order);
        }
    }

    /**
     * 超过最长归还时间仍未归还的订单标为逾期
     */
    public void overtimeOrder() {
        for (ScenicAbnormalOrder abnormalOrder : scenicOrderDalMapper.selectOvertimeOrder(new Date())) {
            // The candidate query and the update both run in the mapper. Only the secondary status
            // is set on each row before the update, and the number of updated rows is logged.
            abnormalOrder.setOrderSecStatus(ScenicAppletsOrderSecStatus.BE_RETURN_OVERTIME.code);
            Integer rows = scenicOrderDalMapper.updateOvertimeOrder(abnormalOrder);
            log.info("[订单逾期]：订单编号-{}，更新-{}", abnormalOrder.getOrderNum(), rows);
        }
    }

    /**
     * 一小时内到最长归还时间的订单，提醒用户归还
     */
    public void sendTemplateMsgToReturn() {
        Date now = new Date();
        // Example: a run at 10:00 reminds orders due after 10:00 and up to 11:00. The merchant
        // token is looked up for each order.
        for (ScenicAppletsOrder order : orderRepository.listRemindReturnOrder(now, new Date(now.getTime() + HOUR_MILLIS))) {
            sendOrderMessage(order, findAppAuthToken(order.getMerchantId()), ScenicOrderMessageType.RETURN_REMIND);
        }
    }

    /**
     * 过了自动关闭时间仍未取货的订单由系统关闭，并在支付宝取消信用订单（失败只记日志）
     */
    public void delayOrder() {
        Date now = new Date();
        for (ScenicAbnormalOrder abnormalOrder : scenicOrderDalMapper.selectAutoCloseOrder(now)) {
            // Each candidate is set to CLOSED by the system, with this run's time as the close
            // time.
            abnormalOrder.setOrderStatus(ScenicAppletsOrderStatus.CLOSED.code);
            abnormalOrder.setCloseType(ScenicAppletsOrderCloseType.SYSTEM.code);
            abnormalOrder.setCloseTime(now);
            Integer rows = scenicOrderDalMapper.updateAutoCloseOrder(abnormalOrder);
            log.info("[订单自动关闭]：订单编号-{}，更新-{}", abnormalOrder.getOrderNum(), rows);
            // Alipay is called only when the update changed a row, so an order whose row the
            // update did not change is left alone.
            if (rows != null && rows > 0) {
                try {
                    cancelAliOrder(abnormalOrder.getOutOrderId(), abnormalOrder.getMerchantId());
                } catch (AlipayApiException | BaseException e) {
                    log.error("[自动关闭取消信用订单失败]：订单编号-" + abnormalOrder.getOrderNum(), e);
                }
            }
        }
    }

    private String findAppAuthToken(Long merchantId) {
        return configInfoDalMapper.findMerchantAppAuthToken(merchantId, (long) ProductType.SCENIC_APPLET.getApplet());
    }

    /**
     * 在支付宝取消芝麻信用租赁订单；没有信用订单号时不调用，支付宝拒绝时抛出
     */
    private void cancelAliOrder(String outOrderId, Long merchantId) throws AlipayApiException {
        // Without a credit order number there is no Alipay order to reference.
        if (outOrderId == null) {
            return;
        }
        ZhimaMerchantOrderRentCancelModel model = new ZhimaMerchantOrderRentCancelModel();
        model.setOrderNo(outOrderId);
        model.setProductCode(ZHIMA_RENT_PRODUCT_CODE);
        ZhimaMerchantOrderRentCancelRequest request = new ZhimaMerchantOrderRentCancelRequest();
        request.setBizModel(model);
        AlipayResponse response = alipayClient.execute(request, null, findAppAuthToken(merchantId));
        if (!response.isSuccess()) {
            // A rejection becomes AlipayOrderOperateException carrying Alipay's sub message.
            throw new AlipayOrderOperateException(response.getSubMsg());
        }
    }

    /**
     * 完结芝麻信用租赁订单，按 payAmountType（RENT 租金 / DAMAGE 赔偿）扣 payAmount；没有信用订单号时不调用，返回 null
     */
    private AlipayResponse completeAliOrder(ScenicAppletsOrder order, BigDecimal payAmount, String payAmountType, String appAuthToken) throws AlipayApiException {
        if (order.getOutOrderId() == null) {
            return null;
        }
        ZhimaMerchantOrderRentCompleteModel model = new ZhimaMerchantOrderRentCompleteModel();
        model.setOrderNo(order.getOutOrderId());
        model.setProductCode(ZHIMA_RENT_PRODUCT_CODE);
        // The restore time is the order's return time, so settle must have stamped it before this
        // call.
        model.setRestoreTime(DateUtil.format(order.getReturnGoodsTime()));
        model.setPayAmountType(payAmountType);
        // The amount is rounded half-up to two decimals and sent as a plain string, so 12.345
        // becomes 12.35.
        model.setPayAmount(payAmount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        ZhimaMerchantOrderRentCompleteRequest request = new ZhimaMerchantOrderRentCompleteRequest();
        request.setBizModel(model);
        return alipayClient.execute(request, null, appAuthToken);
    }
}
