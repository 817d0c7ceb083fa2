/*
 * Checks /user/ali/auth, which turns an Alipay auth code into a user id and keeps that id in the
 * session. The gateway stub's recorded calls are inspected through ALIPAY.calls(). The row
 * inserted before each case gives merchant 1 the app_auth_token TOKEN-M1, which the first case
 * expects on every gateway call. userOf does one successful auth and checks that the returned
 * aliUserId equals the request session's SESSION_USER attribute.
 */
package com.brivitra.applets.controller.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.applets.AppletsTestBase;
import com.brivitra.applets.controller.BaseController;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.MvcResult;

/**
 * /user/ali/auth through the Alipay gateway stand-in.
 */
class UserAuthTest extends AppletsTestBase {

    @BeforeEach
    void merchantToken() {
        jdbc.update("INSERT INTO merchant_product (merchant_id, product_id, app_auth_token) VALUES (1, 14, 'TOKEN-M1')");
    }

    private String userOf(String code, String scope) throws Exception {
        // Fails the calling test unless the answer code is 0, so userOf is only for codes the stub
        // accepts.
        MvcResult result = mvc.perform(get("/user/ali/auth").param("authCode", code).param("merchantId", "1").param("scope", scope))
                .andExpect(jsonPath("$.code").value("0")).andReturn();
        String userId = JsonPath.read(result.getResponse().getContentAsString(), "$.data.aliUserId");
        assertEquals(userId, result.getRequest().getSession().getAttribute(BaseController.SESSION_USER));
        return userId;
    }

    @Test
    void authCodeGivesTheUserKeptInTheSession() throws Exception {
        String first = userOf("code-one", "auth_base");
        // Two different codes give two users, and repeating the first code gives the same user
        // back, so the code-to-user mapping holds across calls.
        assertNotEquals(first, userOf("code-two", "auth_base"));
        assertEquals(first, userOf("code-one", "auth_base"));
        assertTrue(ALIPAY.calls().stream().allMatch(c -> "TOKEN-M1".equals(c.get("app_auth_token"))));
        // With scope auth_base no alipay.user.info.share call is made.
        assertTrue(ALIPAY.calls().stream().noneMatch(c -> "alipay.user.info.share".equals(c.get("method"))));
    }

    @Test
    void userScopeAlsoReadsTheProfile() throws Exception {
        // The auth_user scope adds the profile call and puts a nickName in the answer.
        mvc.perform(get("/user/ali/auth").param("authCode", "code-one").param("merchantId", "1").param("scope", "auth_user"))
                .andExpect(jsonPath("$.data.nickName").exists());
        assertTrue(ALIPAY.calls().stream().anyMatch(c -> "alipay.user.info.share".equals(c.get("method"))));
    }

    @Test
    void refusedCodeAnswersTheError() throws Exception {
        // A code the stub refuses answers 31001 with no data.
        mvc.perform(get("/user/ali/auth").param("authCode", "bad-code").param("merchantId", "1").param("scope", "auth_base"))
                .andExpect(jsonPath("$.code").value("31001")).andExpect(jsonPath("$.data").doesNotExist());
    }
}
