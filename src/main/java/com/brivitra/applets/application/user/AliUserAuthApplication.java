/*
 * Exchanges an Alipay mini-program authorization code for a user, calling Alipay on the merchant's
 * behalf with the app authorization token read from scenic config. The code-for-token exchange
 * always runs and yields the Alipay user id. A second call for nickname and avatar runs only when
 * the requested scope contains auth_user, and it uses the access token issued by the first call.
 * Any unsuccessful Alipay response is logged and turned into an AliUserAuthException, while
 * transport errors surface as AlipayApiException.
 */
package com.brivitra.applets.application.user;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.request.AlipaySystemOauthTokenRequest;
import com.alipay.api.request.AlipayUserInfoShareRequest;
import com.alipay.api.response.AlipaySystemOauthTokenResponse;
import com.alipay.api.response.AlipayUserInfoShareResponse;
import com.brivitra.applets.dal.mapper.ScenicConfigInfoDalMapper;
import com.brivitra.dddbase.application.Application;
import com.brivitra.domain.applets.exception.AliUserAuthException;
import com.brivitra.domain.applets.model.ProductType;
import com.brivitra.domain.applets.model.user.AppletsUser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 支付宝小程序用户授权
 */
@Component
public class AliUserAuthApplication implements Application {

    private static final Logger log = LoggerFactory.getLogger(AliUserAuthApplication.class);

    /**需要用户信息的授权范围*/
    private static final String SCOPE_AUTH_USER = "auth_user";

    private final AlipayClient alipayClient;

    private final ScenicConfigInfoDalMapper scenicConfigInfoDalMapper;

    @Autowired
    public AliUserAuthApplication(AlipayClient alipayClient, ScenicConfigInfoDalMapper scenicConfigInfoDalMapper) {
        this.alipayClient = alipayClient;
        this.scenicConfigInfoDalMapper = scenicConfigInfoDalMapper;
    }

    /**
     * 用授权码换取支付宝用户（以商户的应用授权令牌调用）；授权范围含 auth_user 时再取用户信息
     * @param authCode 授权码
     * @param merchantId 商户ID
     * @param scope 授权范围
     * @return 用户
     * @throws AlipayApiException 支付宝接口异常
     */
    public AppletsUser userAuth(String authCode, Long merchantId, String scope) throws AlipayApiException {
        // The token is looked up per merchant for the scenic applet product type, and the same
        // token is passed to both Alipay calls below.
        String appAuthToken = scenicConfigInfoDalMapper.findMerchantAppAuthToken(merchantId, (long) ProductType.SCENIC_APPLET.getApplet());

        AlipaySystemOauthTokenRequest tokenRequest = new AlipaySystemOauthTokenRequest();
        tokenRequest.setGrantType("authorization_code");
        tokenRequest.setCode(authCode);
        // No access token is passed here, because the authorization code itself authorizes the
        // exchange.
        AlipaySystemOauthTokenResponse tokenResponse = alipayClient.execute(tokenRequest, null, appAuthToken);
        if (!tokenResponse.isSuccess()) {
            log.info("[支付宝用户授权失败]：商户-{}，{}", merchantId, tokenResponse.getSubMsg());
            throw new AliUserAuthException("支付宝用户授权失败：" + tokenResponse.getSubMsg());
        }

        AppletsUser user = new AppletsUser();
        user.setAliUserId(tokenResponse.getUserId());
        // Uses contains rather than equals, so a combined scope string that includes auth_user
        // also triggers the info call. A null scope skips the call and leaves nickname and avatar
        // unset.
        if (scope != null && scope.contains(SCOPE_AUTH_USER)) {
            // Uses the access token just issued, so this call can only follow a successful token
            // exchange.
            AlipayUserInfoShareResponse infoResponse = alipayClient.execute(new AlipayUserInfoShareRequest(), tokenResponse.getAccessToken(), appAuthToken);
            if (!infoResponse.isSuccess()) {
                log.info("[支付宝用户信息获取失败]：用户-{}，{}", user.getAliUserId(), infoResponse.getSubMsg());
                throw new AliUserAuthException("支付宝用户信息获取失败：" + infoResponse.getSubMsg());
            }
            user.setNickName(infoResponse.getNickName());
            user.setAvatar(infoResponse.getAvatar());
        }
        log.info("[支付宝用户授权]：{}", user);
        return user;
    }
}
