/*
 * Exchanges an Alipay authorization code for an applet user and records that user in the HTTP
 * session. The code, merchant ID and scope are passed to AliUserAuthApplication; the returned
 * user's Alipay user ID is stored through setUser from BaseController, and the user is returned.
 * An AlipayApiException is not caught here and propagates to the caller.
 */
package com.brivitra.applets.controller.user;

import com.alipay.api.AlipayApiException;
import com.brivitra.applets.application.user.AliUserAuthApplication;
import com.brivitra.applets.controller.BaseController;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.domain.applets.model.user.AppletsUser;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户信息controller
 */
@RestController
@RequestMapping(value = "/user", produces = "application/json;charset=UTF-8")
public class UserController extends BaseController {

    private final AliUserAuthApplication aliUserAuthApplication;

    @Autowired
    public UserController(AliUserAuthApplication aliUserAuthApplication) {
        this.aliUserAuthApplication = aliUserAuthApplication;
    }

    /**
     * 支付宝用户授权
     * @param session 会话
     * @param authCode 授权码
     * @param merchantId 商户ID
     * @param scope 授权范围
     * @return 用户信息
     * @throws AlipayApiException 支付宝接口异常
     */
    @RequestMapping("/ali/auth")
    public Response aliUserAuth(HttpSession session, String authCode, Long merchantId, String scope)
            throws AlipayApiException {
        // The result is dereferenced at once, so userAuth has to return a user or throw.
        AppletsUser user = aliUserAuthApplication.userAuth(authCode, merchantId, scope);
        setUser(session, user.getAliUserId());
        return ResponseUtils.successCamel(user);
    }
}
