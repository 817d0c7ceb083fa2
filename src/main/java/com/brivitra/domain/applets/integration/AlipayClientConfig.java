/*
 * Creates the shared AlipayClient bean from four settings; callers such as user authorization pass
 * per-merchant tokens on each request.
 */
package com.brivitra.domain.applets.integration;

import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 支付宝开放平台客户端（RSA2、json、UTF-8），网关地址与密钥取自设置
 */
@Configuration
public class AlipayClientConfig {

    @Bean
    public AlipayClient alipayClient(@Value("${alipay.gateway-url}") String gatewayUrl,
                                     @Value("${alipay.app-id}") String appId,
                                     @Value("${alipay.app-private-key}") String appPrivateKey,
                                     @Value("${alipay.alipay-public-key}") String alipayPublicKey) {
        // Argument order matters: gateway, app id, private key, format, charset, Alipay public
        // key, then sign type. Swapping the two keys would break request signing and response
        // verification.
        return new DefaultAlipayClient(gatewayUrl, appId, appPrivateKey, "json", "UTF-8", alipayPublicKey, "RSA2");
    }
}
