/*
 * Drives the Alipay notify endpoints end to end. Each case seeds orders in scenic_applets_order,
 * posts a notify signed by AlipayGatewayStub.signNotify, then reads the rows back through jdbc to
 * see what the handler changed. The JSON route is reached through receive, which signs the notify
 * and checks the exact answer body. The form route is reached through form, with the signed map
 * sent as request parameters. When one case sends several notifies, they go in the order written,
 * so each assert sees the row as the previous notify left it.
 */
package com.brivitra.applets.controller.aliapplets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brivitra.applets.AppletsTestBase;
import com.brivitra.stubs.alipay.AlipayGatewayStub;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Alipay's signed notifies on /scenic/notify/receive (JSON) and /callback-route (form).
 */
class NotifyTest extends AppletsTestBase {

    @BeforeEach
    void orders() {
        // SO1 starts at status 3 with a 100 guarantee and SO2 at status 1 with 50. The cases below
        // compare against these starting values, so changing them changes the expected statuses.
        jdbc.update("INSERT INTO scenic_applets_order (order_num, merchant_id, order_status, total_guarantee_amount) VALUES "
                + "('SO1', 1, 3, 100), ('SO2', 1, 1, 50)");
    }

    /** Posts the notify signed with the gateway stand-in's key, as Alipay signs it. */
    private void receive(String json, String answer) throws Exception {
        // The JSON is parsed into a flat string map because signNotify takes and returns a
        // Map<String, String>. The returned map is turned back into JSON and posted.
        Map<String, String> signed = AlipayGatewayStub.signNotify(JSON.parseObject(json, new TypeReference<Map<String, String>>() {}));
        // The answer is matched against the whole response body, so the handler must reply with
        // exactly success or fail and nothing else.
        mvc.perform(post("/scenic/notify/receive").contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(signed)))
                .andExpect(content().string(answer));
    }

    private Map<String, Object> order(String orderNum) {
        return jdbc.queryForMap("SELECT * FROM scenic_applets_order WHERE order_num = ?", orderNum);
    }

    @Test
    void createThenFinishMoveTheOrder() throws Exception {
        receive("{\"notify_type\":\"ZM_RENT_ORDER_CREATE\",\"zm_order_no\":\"ZM1\",\"out_order_no\":\"SO1\","
                + "\"credit_privilege_amount\":\"50.00\",\"fund_type\":\"0\"}", "success");
        // After the create notify, zm_order_no lands in out_order_id and fund_type is stored as
        // the string it was sent as.
        assertEquals("ZM1", order("SO1").get("out_order_id"));
        assertEquals("0", order("SO1").get("fund_type"));
        receive("{\"notify_type\":\"ZM_RENT_ORDER_FINISH\",\"zm_order_no\":\"ZM1\",\"out_order_no\":\"SO1\",\"pay_amount\":\"20.00\","
                + "\"pay_status\":\"PAY_SUCCESS\",\"pay_time\":\"2024-05-01 10:20:30\",\"alipay_fund_order_no\":\"F1\"}", "success");
        // The finish notify moves SO1 from status 3 to 4. It records pay_amount 20.00 as
        // paid_amount and writes a transaction row carrying alipay_fund_order_no.
        assertEquals(4, ((Number) order("SO1").get("order_status")).intValue());
        assertEquals("20.00", order("SO1").get("paid_amount").toString());
        assertEquals("F1", jdbc.queryForObject("SELECT alipay_fund_order_no FROM scenic_applets_order_transaction WHERE order_num = 'SO1'", String.class));
    }

    @Test
    void unsignedNotifyChangesNothing() throws Exception {
        // This notify is posted unsigned and with no expected answer. The only check is that the
        // row keeps status 3 and a null paid_amount.
        mvc.perform(post("/scenic/notify/receive").contentType(MediaType.APPLICATION_JSON)
                .content("{\"notify_type\":\"ZM_RENT_ORDER_FINISH\",\"zm_order_no\":\"ZM1\",\"out_order_no\":\"SO1\",\"pay_amount\":\"0.01\",\"pay_status\":\"PAY_SUCCESS\"}"));
        assertEquals(3, ((Number) order("SO1").get("order_status")).intValue());
        assertEquals(null, order("SO1").get("paid_amount"));
    }

    @Test
    void finishWithoutAmountCountsAsPaidZeroOnOneFlow() throws Exception {
        // The same finish notify, with no pay_amount or pay_status, is sent twice. paid_amount
        // ends at 0.00 and only one PAY_SUCCESS transaction exists, so the repeat adds no second
        // row.
        for (int i = 0; i < 2; i++) {
            receive("{\"notify_type\":\"ZM_RENT_ORDER_FINISH\",\"zm_order_no\":\"ZM1\",\"out_order_no\":\"SO1\"}", "success");
        }
        assertEquals("0.00", order("SO1").get("paid_amount").toString());
        assertEquals(Integer.valueOf(1), jdbc.queryForObject(
                "SELECT COUNT(*) FROM scenic_applets_order_transaction WHERE order_num = 'SO1' AND pay_status = 'PAY_SUCCESS'", Integer.class));
    }

    @Test
    void cancelClosesAndOtherTypesFail() throws Exception {
        // Cancel needs only out_order_no and moves SO2 from status 1 to 5. A notify type the
        // handler does not take, here TRADE_SUCCESS, answers fail even when signed.
        receive("{\"notify_type\":\"ZM_RENT_ORDER_CANCEL\",\"out_order_no\":\"SO2\"}", "success");
        assertEquals(5, ((Number) order("SO2").get("order_status")).intValue());
        receive("{\"notify_type\":\"TRADE_SUCCESS\",\"out_order_no\":\"SO1\"}", "fail");
    }

    private MockHttpServletRequestBuilder form(Map<String, String> params) {
        MockHttpServletRequestBuilder request = post("/scenic/notify/callback-route");
        // Each map entry becomes one form parameter, so the request carries exactly the signed
        // fields.
        params.forEach(request::param);
        return request;
    }

    @Test
    void signedFormNotifyActsAndTamperedOneFails() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("notify_type", "ZM_RENT_ORDER_CREATE");
        params.put("zm_order_no", "ZM2");
        params.put("out_order_no", "SO2");
        params.put("credit_privilege_amount", "10.00");
        params.put("fund_type", "1");
        Map<String, String> signed = AlipayGatewayStub.signNotify(params);
        // Changing one value after signing breaks the signature. The route answers fail and SO2
        // keeps a null out_order_id.
        signed.put("zm_order_no", "ZM-FORGED");
        mvc.perform(form(signed)).andExpect(content().string("fail"));
        assertEquals(null, order("SO2").get("out_order_id"));

        // Signing the untouched params again gives a valid notify. It sets out_order_id to ZM2 and
        // stores credit_privilege_amount as 10.00.
        mvc.perform(form(AlipayGatewayStub.signNotify(params))).andExpect(content().string("success"));
        assertEquals("ZM2", order("SO2").get("out_order_id"));
        assertEquals("10.00", order("SO2").get("credit_privilege_amount").toString());
    }
}
