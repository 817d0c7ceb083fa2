/*
 * Checks the customer-facing order queries against the fixed orders of orders.sql, loaded before
 * each case, by reading fields of the JSON answer with jsonPath. Every figure asserted (counts,
 * remaining allowances, rents, descriptions) comes from that data, so editing orders.sql means
 * recomputing them. The detail calls put the signed-in user in the session, while the other
 * queries pass aliUserId as a parameter.
 */
package com.brivitra.applets.controller.aliapplets;

import static com.brivitra.applets.controller.BaseController.SESSION_USER;
import static org.hamcrest.Matchers.nullValue;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.applets.AppletsTestBase;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * The customer's order queries of ScenicAppletsOrderController over the orders of orders.sql.
 */
class OrderQueryTest extends AppletsTestBase {

    @BeforeEach
    void orders() {
        load("orders.sql");
    }

    @Test
    void goodsOutCountOnlyOrdersOutOrOvertime() throws Exception {
        // U1's count is 5. An unknown user gets 0 with a normal answer, not an error.
        mvc.perform(get("/scenic/order/user-rent-goods-num?aliUserId=U1&merchantId=1"))
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data").value(5));
        mvc.perform(get("/scenic/order/user-rent-goods-num?aliUserId=nobody&merchantId=1"))
                .andExpect(jsonPath("$.data").value(0));
    }

    @Test
    void rentPolicyTakesGoodsAndDepositOut() throws Exception {
        // Both remaining figures are read for U1 at merchant 1 and depend on U1's orders in
        // orders.sql.
        mvc.perform(get("/scenic/order/user-rent-goods-num-policy?aliUserId=U1&merchantId=1"))
                .andExpect(jsonPath("$.data.remainBorrowNum").value(5))
                .andExpect(jsonPath("$.data.remainWithHoldAmount").value(1530.0));
    }

    @Test
    void openOrderIdOnlyWhenExactlyOne() throws Exception {
        // U1 has three matching orders, so the count is 3 and id stays null. id is filled only
        // when the count is exactly one, as for U2 with order 6.
        mvc.perform(post("/scenic/order/user-order-num").param("aliUserId", "U1").param("merchantId", "1"))
                .andExpect(jsonPath("$.data.scenicOrderCount").value(3)).andExpect(jsonPath("$.data.id").value(nullValue()));
        mvc.perform(post("/scenic/order/user-order-num").param("aliUserId", "U2").param("merchantId", "1"))
                .andExpect(jsonPath("$.data.scenicOrderCount").value(1)).andExpect(jsonPath("$.data.id").value(6));
        // statusCollection narrows the count to orders in status 6. For U1 that leaves only order
        // 2, so its id is returned.
        mvc.perform(post("/scenic/order/user-order-num").param("aliUserId", "U1").param("merchantId", "1").param("statusCollection", "6"))
                .andExpect(jsonPath("$.data.scenicOrderCount").value(1)).andExpect(jsonPath("$.data.id").value(2));
        // Leaving out merchantId fails with code -1 and a message naming the field.
        mvc.perform(post("/scenic/order/user-order-num").param("aliUserId", "U1"))
                .andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.msg").value("merchantId不能为空"));
    }

    @Test
    void myOrdersArePagedWithCountsPerStatus() throws Exception {
        // Page 1 of size 2 holds two of U1's orders, with order 3 first. orderGoodsDesc joins the
        // goods names with commas, and orderPic is the picture path turned into a full URL.
        // satistics counts U1's orders per status bucket, one in each here.
        mvc.perform(post("/scenic/order/list-my-order").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"aliUserId\":\"U1\",\"merchantId\":1,\"page\":{\"pageNumber\":1,\"pageSize\":2}}"))
                .andExpect(jsonPath("$.data.items.length()").value(2))
                .andExpect(jsonPath("$.data.items[0].id").value(3))
                .andExpect(jsonPath("$.data.items[1].orderGoodsDesc").value("雨伞,登山杖,充电宝"))
                .andExpect(jsonPath("$.data.items[1].orderPic").value("http://127.0.0.1:8080/files/pic/umbrella.png"))
                .andExpect(jsonPath("$.data.satistics.be_rent").value(1))
                .andExpect(jsonPath("$.data.satistics.be_return").value(1))
                .andExpect(jsonPath("$.data.satistics.be_paid").value(1))
                .andExpect(jsonPath("$.data.satistics.overtime").value(1));
    }

    @Test
    void orderDetailComputesLiveRentAndQrcode() throws Exception {
        // 165 minutes out: umbrella 3 hours x 5 x 2 = 30, stick free, power bank 10 + 4 x 3 = 22
        mvc.perform(get("/scenic/order/get-order-detail?orderId=1").sessionAttr(SESSION_USER, "U1"))
                .andExpect(jsonPath("$.data.totalRentAmount").value(52.0))
                .andExpect(jsonPath("$.data.paidAmountCalculate").value(52.0))
                .andExpect(jsonPath("$.data.isAllFreeOfRent").value(false))
                .andExpect(jsonPath("$.data.goodsDetailDtoList[2].periodList.length()").value(3))
                .andExpect(jsonPath("$.data.qrcode").value(startsWith("data:image/png;base64,")));
        // Order 2 gives 20.0 from the same computation applied to its own goods and rental times.
        mvc.perform(get("/scenic/order/get-order-detail?orderId=2").sessionAttr(SESSION_USER, "U1"))
                .andExpect(jsonPath("$.data.totalRentAmount").value(20.0));
        // A missing order answers 30004.
        mvc.perform(get("/scenic/order/get-order-detail?orderId=99").sessionAttr(SESSION_USER, "U1")).andExpect(jsonPath("$.code").value("30004"));
        // another user's order, or no signed-in user, is not shown
        mvc.perform(get("/scenic/order/get-order-detail?orderId=1").sessionAttr(SESSION_USER, "U2"))
                .andExpect(jsonPath("$.code").value("30004")).andExpect(jsonPath("$.data").doesNotExist());
        // With no session user the answer is the same 30004 as for a missing order, so callers
        // cannot tell the two apart.
        mvc.perform(get("/scenic/order/get-order-detail?orderId=1")).andExpect(jsonPath("$.code").value("30004"));
    }

    @Test
    void confirmedRentReplacesTheComputedOne() throws Exception {
        // For order 4, totalRentAmount is 12.5 while paidAmountCalculate is 17.5. For order 1 both
        // are 52.0, so the two fields cannot be assumed equal.
        mvc.perform(get("/scenic/order/get-order-detail?orderId=4").sessionAttr(SESSION_USER, "U1"))
                .andExpect(jsonPath("$.data.totalRentAmount").value(12.5))
                .andExpect(jsonPath("$.data.paidAmountCalculate").value(17.5));
    }

    @Test
    void merchantAddressIsTheScenicProducts() throws Exception {
        // The contact name and return address are read for merchant 1 and matched exactly against
        // the seeded text.
        mvc.perform(get("/scenic/order/get-address?merchantId=1"))
                .andExpect(jsonPath("$.data.contactName").value("张三"))
                .andExpect(jsonPath("$.data.returnAddress").value("黄山南门游客中心"));
    }

    @Test
    void commonUseConfigOfTheMerchant() throws Exception {
        // Configuration fields are checked under their JSON names as they stand, printerVourher
        // included, so renaming a property on the answer object breaks this case.
        mvc.perform(get("/scenic/order/common_use/config?merchantId=1"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.receiver").value("李四"))
                .andExpect(jsonPath("$.data.limitTime").value(48))
                .andExpect(jsonPath("$.data.printerVourher").value(1));
    }
}
