/*
 * Handles Alipay form notifications. executeCallback first verifies the RSA2 signature with the
 * configured public key and returns fail on a mismatch, then dispatches on the notification type.
 * Order creation updates the order with the Zhima order number, credit privilege amount and fund
 * type. Order finish reports the payment result to the order application and then updates the
 * transaction flow. Cancel reports the cancellation.
 */
package com.brivitra.domain.applets.service.alicallback;

import com.alipay.api.AlipayApiException;
import com.alipay.api.internal.util.AlipaySignature;
import com.brivitra.applets.application.ScenicAppletsOrderApplication;
import com.brivitra.applets.application.ScenicAppletsOrderTransactionApplication;
import com.brivitra.applets.application.command.ScenicOrderCreateCallbackCommand;
import com.brivitra.applets.application.command.ScenicOrderTransactionUpdateCommand;
import com.brivitra.domain.applets.model.AliNotifyRequestType;
import com.brivitra.domain.applets.model.ScenicAppletsPayStatus;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 支付宝表单通知（notifyUrl）：验签后按通知类型处理，与 JSON 通知 /scenic/notify/receive 的处理相同
 */
@Component
public class AlipayCallbackService {

    private static final Logger log = LoggerFactory.getLogger(AlipayCallbackService.class);

    private static final String SUCCESS = "success";

    private static final String FAIL = "fail";

    private final ScenicAppletsOrderApplication orderApplication;

    private final ScenicAppletsOrderTransactionApplication orderTransactionApplication;

    /**支付宝公钥，用于验签*/
    private final String alipayPublicKey;

    @Autowired
    public AlipayCallbackService(ScenicAppletsOrderApplication orderApplication,
                                 ScenicAppletsOrderTransactionApplication orderTransactionApplication,
                                 @Value("${alipay.alipay-public-key}") String alipayPublicKey) {
        this.orderApplication = orderApplication;
        this.orderTransactionApplication = orderTransactionApplication;
        this.alipayPublicKey = alipayPublicKey;
    }

    /**
     * 处理支付宝通知
     * @param requestType 通知类型
     * @param params 通知参数（含 sign、sign_type）
     * @return 验签失败或类型不认识时 fail，处理完成 success
     * @throws AlipayApiException 验签异常
     */
    public String executeCallback(AliNotifyRequestType requestType, Map<String, String> params) throws AlipayApiException {
        // Verification comes before any parameter is read, so a notification whose signature does
        // not check out changes no order.
        if (!checkSign(params)) {
            log.info("[支付宝通知验签失败]:{}", params);
            return FAIL;
        }
        switch (requestType) {
            case ZM_RENT_ORDER_CREATE: {
                ScenicOrderCreateCallbackCommand command = new ScenicOrderCreateCallbackCommand();
                command.setOutOrderId(params.get("zm_order_no"));
                // A missing or non-numeric credit_privilege_amount makes Double.parseDouble throw,
                // so updateOrder is not called and the exception leaves the method instead of a
                // return value.
                command.setCreditPrivilegeAmount(Double.parseDouble(params.get("credit_privilege_amount")));
                command.setFundType(params.get("fund_type"));
                command.setOrderNum(params.get("out_order_no"));
                orderApplication.updateOrder(command);
                break;
            }
            case ZM_RENT_ORDER_FINISH: {
                String payAmount = params.get("pay_amount");
                String payStatus = params.get("pay_status");
                // pay_time is parsed before the pay_amount check below, so a present but malformed
                // pay_time throws even when pay_amount is absent.
                Date payTime = parseTime(params.get("pay_time"));
                // 没有支付金额时按支付成功、金额 0 处理
                if (payAmount == null) {
                    payAmount = "0";
                    payStatus = ScenicAppletsPayStatus.PAY_SUCCESS.name();
                    payTime = new Date();
                }
                // The amount goes through double. BigDecimal.valueOf uses Double.toString, so
                // "12.50" becomes 12.5 with scale 1, and the defaulted "0" becomes 0.0. The same
                // amount goes to both calls below.
                BigDecimal amount = BigDecimal.valueOf(Double.parseDouble(payAmount));
                // The order is updated before the transaction flow, so if paidResultCallback
                // throws, no flow is written.
                orderApplication.paidResultCallback(params.get("out_order_no"), ScenicAppletsPayStatus.getPayStatusByName(payStatus), amount);
                orderTransactionApplication.updateOrderTransactionFlow(new ScenicOrderTransactionUpdateCommand(
                        params.get("zm_order_no"), params.get("alipay_fund_order_no"), amount, payStatus,
                        params.get("out_trans_no"), payTime, params.get("out_order_no")));
                break;
            }
            case ZM_RENT_ORDER_CANCEL: {
                orderApplication.paidCancelCallback(params.get("out_order_no"));
                break;
            }
            default: {
                // Any type other than the three above returns fail, even when the signature is
                // valid.
                return FAIL;
            }
        }
        return SUCCESS;
    }

    /**
     * 用支付宝公钥验签（RSA2）
     * @param params 通知参数（含 sign、sign_type）
     * @return 签名是否正确
     * @throws AlipayApiException 没有签名或验签异常
     */
    public boolean checkSign(Map<String, String> params) throws AlipayApiException {
        // rsaCheckV1 checks the sign parameter against the other parameters, excluding sign and
        // sign_type and sorted by key, using the public key with SHA256withRSA.
        return AlipaySignature.rsaCheckV1(params, alipayPublicKey, "UTF-8", "RSA2");
    }

    /**
     * 支付宝时间 yyyy-MM-dd HH:mm:ss（北京时间）；没有时为 null
     */
    private Date parseTime(String time) {
        if (time == null) {
            return null;
        }
        // A new formatter is built on each call, because SimpleDateFormat holds mutable state and
        // is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Fixing GMT+8 makes the parsed instant independent of the server's zone: 00:00:00 in the
        // string becomes 16:00 UTC of the previous day.
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return format.parse(time);
        } catch (ParseException e) {
            // The ParseException is wrapped in an unchecked exception, so executeCallback need not
            // declare it. A bad pay_time then ends the call with an exception rather than a fail
            // return.
            throw new IllegalArgumentException("pay_time: " + time, e);
        }
    }
}
