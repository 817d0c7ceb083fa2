/*
 * Receives Alipay notifications on two endpoints and answers with the plain text "success" or
 * "fail". callback-route flattens the form parameters into a map and hands the rest to
 * AlipayCallbackService by notify type. receive takes a JSON body, checks its signature through
 * the same service, and then updates orders itself. A create notice fills in the order's Alipay
 * details, a finish notice records the payment on the order and then on its transaction flow, and
 * a cancel notice cancels the order. Any other type is answered "fail".
 */
package com.brivitra.applets.controller.aliapplets;

import com.alipay.api.AlipayApiException;
import com.brivitra.applets.application.ScenicAppletsOrderApplication;
import com.brivitra.applets.application.ScenicAppletsOrderTransactionApplication;
import com.brivitra.applets.application.command.ScenicOrderCreateCallbackCommand;
import com.brivitra.applets.application.command.ScenicOrderTransactionUpdateCommand;
import com.brivitra.applets.request.aliapplets.AliNotifyRequest;
import com.brivitra.domain.applets.model.AliNotifyRequestType;
import com.brivitra.domain.applets.model.ScenicAppletsPayStatus;
import com.brivitra.domain.applets.service.alicallback.AlipayCallbackService;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Alipay notification
 */
@RestController
@RequestMapping("/scenic/notify")
public class ScenicAppletsNotifyController {

    private static final Logger log = LoggerFactory.getLogger(ScenicAppletsNotifyController.class);

    private final ScenicAppletsOrderApplication orderApplication;

    private final ScenicAppletsOrderTransactionApplication orderTransactionApplication;

    private final AlipayCallbackService alipayCallbackService;

    private final ObjectMapper objectMapper;

    public ScenicAppletsNotifyController(ScenicAppletsOrderApplication orderApplication,
                                         ScenicAppletsOrderTransactionApplication orderTransactionApplication,
                                         AlipayCallbackService alipayCallbackService,
                                         ObjectMapper objectMapper) {
        this.orderApplication = orderApplication;
        this.orderTransactionApplication = orderTransactionApplication;
        this.alipayCallbackService = alipayCallbackService;
        this.objectMapper = objectMapper;
    }

    /**
     * Alipay callback to notifyUrl, dispatched by notify_type
     * @param request
     * @return
     */
    @RequestMapping(value = "/callback-route", produces = "text/plain;charset=UTF-8")
    public String callback(HttpServletRequest request) throws AlipayApiException {
        Map<String,String[]> requestParams = request.getParameterMap();
        Map<String,String> params = new HashMap<>();
        for (Iterator<String> iterator = requestParams.keySet().iterator();iterator.hasNext();) {
            String name = iterator.next();
            String[] values = requestParams.get(name);
            // A parameter sent more than once is joined into one comma-separated value, so a=1&a=2
            // becomes "1,2". The map then holds exactly one string per name.
            String value = Arrays.stream(values).collect(Collectors.joining(","));
            params.put(name,value);
        }
        log.info("支付宝回调参数:{}", params);
        String notifyType = params.get("notify_type");
        // The notify_type value selects which callback flow the service runs, and the full
        // flattened parameter map is passed along with it.
        AliNotifyRequestType requestType = AliNotifyRequestType.getRequestType(notifyType);

        return alipayCallbackService.executeCallback(requestType, params);
    }

    /**
     * Alipay callback with a JSON body, its sign checked as on callback-route
     * @param notifyRequest
     * @return
     */
    @RequestMapping("/receive")
    public String receive(@RequestBody @Validated AliNotifyRequest notifyRequest) throws AlipayApiException {
        // Jackson converts the validated request into a String map so it can go through the same
        // signature routine as the form parameters. Nothing is updated when the check fails.
        if (!alipayCallbackService.checkSign(objectMapper.convertValue(notifyRequest, new TypeReference<Map<String, String>>() {}))) {
            log.info("[支付宝通知验签失败]:{}", notifyRequest);
            return "fail";
        }
        AliNotifyRequestType requestType = AliNotifyRequestType.getRequestType(notifyRequest.getNotify_type());
        switch (requestType){
            case ZM_RENT_ORDER_CREATE:{
                ScenicOrderCreateCallbackCommand command = new ScenicOrderCreateCallbackCommand();
                command.setOutOrderId(notifyRequest.getZm_order_no());
                // The credit privilege amount arrives as text and is parsed to a double, so a
                // missing or non-numeric value throws here before the order is updated.
                command.setCreditPrivilegeAmount(Double.parseDouble(notifyRequest.getCredit_privilege_amount()));
                command.setFundType(notifyRequest.getFund_type());
                command.setOrderNum(notifyRequest.getOut_order_no());
                orderApplication.updateOrder(command);
                break;
            }
            case ZM_RENT_ORDER_FINISH:{
                    // A finish notice without a pay amount is treated as a paid zero-amount order:
                    // amount "0", status PAY_SUCCESS and the current time. This gives the two
                    // updates below usable values.
                    if(Objects.isNull(notifyRequest.getPay_amount()) ){
                        notifyRequest.setPay_amount("0");
                        notifyRequest.setPay_status(ScenicAppletsPayStatus.PAY_SUCCESS.name());
                        notifyRequest.setPay_time(new Date());
                    }

                //update order status and paid amount
                orderApplication.paidResultCallback(notifyRequest.getOut_order_no(), ScenicAppletsPayStatus.getPayStatusByName(notifyRequest.getPay_status()),
                        BigDecimal.valueOf(Double.parseDouble(notifyRequest.getPay_amount())));
                //update transaction flow
                orderTransactionApplication.updateOrderTransactionFlow(
                        new ScenicOrderTransactionUpdateCommand(
                                notifyRequest.getZm_order_no(), notifyRequest.getAlipay_fund_order_no(),
                                BigDecimal.valueOf(Double.parseDouble(notifyRequest.getPay_amount())),
                                notifyRequest.getPay_status(), notifyRequest.getOut_trans_no(),
                                notifyRequest.getPay_time(), notifyRequest.getOut_order_no()
                        ));
                break;
            }
            case ZM_RENT_ORDER_CANCEL:{
                orderApplication.paidCancelCallback(notifyRequest.getOut_order_no());
                break;
            }
            default:{
                // Unhandled notify types are answered "fail" without touching any order.
                return "fail";
            }
        }
        // Reached only after the chosen update has finished without throwing.
        return "success";
    }



}
