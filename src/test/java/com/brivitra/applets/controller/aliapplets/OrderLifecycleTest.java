/*
 * Walks a rental order through its life over the rows of lifecycle.sql. preCreate posts a goods
 * list for store 1 and user U1 and returns the raw JSON body, whose orderNum and orderId feed the
 * commit, cancel and buy-instead-return calls. State is checked two ways: by reading
 * scenic_applets_order through jdbc, and by looking at the requests the Alipay gateway stub
 * recorded in ALIPAY.calls(). Cancel and buy-instead-return get their user from the SESSION_USER
 * session attribute, and a wrong user gets the same 30004 code as a missing order.
 */
package com.brivitra.applets.controller.aliapplets;

import static com.brivitra.applets.controller.BaseController.SESSION_USER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.applets.AppletsTestBase;
import com.jayway.jsonpath.JsonPath;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * Pre-create, commit, cancel and buy-instead-return over lifecycle.sql, Alipay's side through the
 * gateway stand-in.
 */
class OrderLifecycleTest extends AppletsTestBase {

    @BeforeEach
    void storeAndOrders() {
        load("lifecycle.sql");
    }

    private String preCreate(String goodsList) throws Exception {
        // Returns the body as text instead of asserting on it, so callers can check either the
        // success data or the error code.
        return mvc.perform(post("/scenic/order/pre-create-order").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"storeId\":1,\"aliUserId\":\"U1\",\"goodsList\":" + goodsList + "}"))
                .andReturn().getResponse().getContentAsString();
    }

    private Map<String, Object> order(String orderNum) {
        return jdbc.queryForMap("SELECT * FROM scenic_applets_order WHERE order_num = ?", orderNum);
    }

    private long calls(String method) {
        // Counts recorded gateway calls by their method parameter. Calling method.equals keeps
        // calls that have no method entry from throwing.
        return ALIPAY.calls().stream().filter(c -> method.equals(c.get("method"))).count();
    }

    @Test
    void preCreateTotalsTheGuaranteeOfTheStoresGoods() throws Exception {
        // The order has goods 1 twice and goods 2 three times. total_goods_num counts the 2 + 3 =
        // 5 pieces, while scenic_order_goods gets one row per line, giving 2.
        String answer = preCreate("[{\"scenicGoodsId\":1,\"goodsNum\":2},{\"scenicGoodsId\":2,\"goodsNum\":3}]");
        // The 351.5 guarantee total depends on the guarantee amounts of the goods seeded by
        // lifecycle.sql.
        assertEquals(351.5, ((Number) JsonPath.read(answer, "$.data.totalGuaranteeAmount")).doubleValue());
        assertEquals("ITEM-1", JsonPath.read(answer, "$.data.itemId"));
        Map<String, Object> order = order(JsonPath.read(answer, "$.data.orderNum"));
        // A pre-created order starts at status 1.
        assertEquals(1, ((Number) order.get("order_status")).intValue());
        assertEquals(5, ((Number) order.get("total_goods_num")).intValue());
        assertEquals(Integer.valueOf(2), jdbc.queryForObject(
                "SELECT COUNT(*) FROM scenic_order_goods WHERE scenic_applets_order_id = ?", Integer.class, order.get("id")));
        // goods 3 is off shelf at the store
        String refused = preCreate("[{\"scenicGoodsId\":3,\"goodsNum\":1}]");
        assertEquals("30101", JsonPath.read(refused, "$.code"));
    }

    @Test
    void commitRecordsAlipaysNumbers() throws Exception {
        String orderNum = JsonPath.read(preCreate("[{\"scenicGoodsId\":1,\"goodsNum\":1}]"), "$.data.orderNum");
        // Commit takes Alipay's order number and the form id as request parameters and stores them
        // as out_order_id and form_id. An unknown orderNum answers 30004.
        mvc.perform(post("/scenic/order/commit-pre-order").param("orderNum", orderNum).param("outOrderId", "ZM1").param("formId", "FORM1"))
                .andExpect(jsonPath("$.code").value("0"));
        assertEquals("ZM1", order(orderNum).get("out_order_id"));
        assertEquals("FORM1", order(orderNum).get("form_id"));
        mvc.perform(post("/scenic/order/commit-pre-order").param("orderNum", "NOPE").param("outOrderId", "ZM1"))
                .andExpect(jsonPath("$.code").value("30004"));
    }

    @Test
    void cancelClosesAnOrderNotYetPickedUp() throws Exception {
        String answer = preCreate("[{\"scenicGoodsId\":1,\"goodsNum\":1}]");
        String orderNum = JsonPath.read(answer, "$.data.orderNum");
        // Committing first stores ZM1 as out_order_id, and the later assert expects ZM1 inside the
        // cancel call's biz_content.
        mvc.perform(post("/scenic/order/commit-pre-order").param("orderNum", orderNum).param("outOrderId", "ZM1"));
        String cancel = "/scenic/order/cancel-order?orderId=" + JsonPath.read(answer, "$.data.orderId");
        // only the order's own user, signed in, cancels it
        mvc.perform(get(cancel).sessionAttr(SESSION_USER, "U2")).andExpect(jsonPath("$.code").value("30004"));
        // U2's refused attempt must leave the order at status 1.
        assertEquals(1, ((Number) order(orderNum).get("order_status")).intValue());
        mvc.perform(get(cancel).sessionAttr(SESSION_USER, "U1")).andExpect(jsonPath("$.code").value("0"));
        // A successful cancel sets status 5 and close_type 2. It also sends
        // zhima.merchant.order.rent.cancel under the merchant's app_auth_token TOKEN-M1.
        assertEquals(5, ((Number) order(orderNum).get("order_status")).intValue());
        assertEquals(2, ((Number) order(orderNum).get("close_type")).intValue());
        assertTrue(ALIPAY.calls().stream().anyMatch(c -> "zhima.merchant.order.rent.cancel".equals(c.get("method"))
                && "TOKEN-M1".equals(c.get("app_auth_token")) && c.get("biz_content").contains("ZM1")));
    }

    @Test
    void cancelIsRefusedOnceTheGoodsAreOut() throws Exception {
        // Order 10 (OUT10) sits at status 2. Cancel answers 30005, leaves the status unchanged and
        // makes no cancel call to Alipay. An unknown order id answers 30004.
        mvc.perform(get("/scenic/order/cancel-order?orderId=10").sessionAttr(SESSION_USER, "U1")).andExpect(jsonPath("$.code").value("30005"));
        assertEquals(2, ((Number) order("OUT10").get("order_status")).intValue());
        assertEquals(0, calls("zhima.merchant.order.rent.cancel"));
        mvc.perform(get("/scenic/order/cancel-order?orderId=999").sessionAttr(SESSION_USER, "U1")).andExpect(jsonPath("$.code").value("30004"));
    }

    @Test
    void buyInsteadOfReturnSettlesTheDeposit() throws Exception {
        // Another user's request is refused with 30004 before any rent.complete call goes out.
        mvc.perform(get("/scenic/order/buy-instead-return?orderId=10").sessionAttr(SESSION_USER, "U2")).andExpect(jsonPath("$.code").value("30004"));
        assertEquals(0, calls("zhima.merchant.order.rent.complete"));
        mvc.perform(get("/scenic/order/buy-instead-return?orderId=10").sessionAttr(SESSION_USER, "U1")).andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> order = order("OUT10");
        // Settling order 10 splits the deposit into 15.00 rent and 85.00 damage, and 15 + 85 =
        // 100. That 100 is also the order_pay amount and the figure sent with ZM10 in the
        // rent.complete call. The order lands at status 3.
        assertEquals(3, ((Number) order.get("order_status")).intValue());
        assertEquals("15.00", order.get("total_rent_amount").toString());
        assertEquals("85.00", order.get("damage_amount").toString());
        assertEquals("100.00", jdbc.queryForObject("SELECT pay_amount FROM order_pay WHERE id = ?", String.class, order.get("order_pay_id")));
        assertTrue(ALIPAY.calls().stream().anyMatch(c -> "zhima.merchant.order.rent.complete".equals(c.get("method"))
                && c.get("biz_content").contains("ZM10") && c.get("biz_content").contains("100")));
        // Order 11 answers 30005, the same code as cancelling order 10 above. An unknown id
        // answers 30004.
        mvc.perform(get("/scenic/order/buy-instead-return?orderId=11").sessionAttr(SESSION_USER, "U1")).andExpect(jsonPath("$.code").value("30005"));
        mvc.perform(get("/scenic/order/buy-instead-return?orderId=999").sessionAttr(SESSION_USER, "U1")).andExpect(jsonPath("$.code").value("30004"));
    }
}
