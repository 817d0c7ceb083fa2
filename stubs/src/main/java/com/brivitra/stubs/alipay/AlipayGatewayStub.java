package com.brivitra.stubs.alipay;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in of the Alipay open-platform gateway ({@code /gateway.do}), JDK only. Answers the methods
 * the service calls through alipay-sdk-java, each answer computed from the request and signed
 * RSA2 with the gateway private key of stubs/keys, as the SDK parses and verifies it:
 * {@code {"<method_with_underscores>_response":{...},"sign":"..."}}.
 * Start: {@code java -cp target/classes com.brivitra.stubs.alipay.AlipayGatewayStub [port]} (default 18090).
 */
public class AlipayGatewayStub {

    /** Gateway private key (base64 PKCS8), relative to the working dir unless set by system property. */
    static final String KEY_PATH = System.getProperty("alipay.stub.private-key", "stubs/keys/alipay-gateway-private.pem");

    private static final Pattern TOKEN = Pattern.compile("authusrB(2088\\d{12})_\\d+");

    private final PrivateKey privateKey;

    private final List<Map<String, String>> calls = new CopyOnWriteArrayList<>();

    private HttpServer server;

    public AlipayGatewayStub() {
        this(KEY_PATH);
    }

    public AlipayGatewayStub(String privateKeyPath) {
        this.privateKey = loadKey(privateKeyPath);
    }

    public static void main(String[] args) throws IOException {
        new AlipayGatewayStub().start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
    }

    /** Starts listening on 127.0.0.1:port (0 = a free port). */
    public AlipayGatewayStub start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/gateway.do", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Every request received, as its parameters (method, biz_content, app_auth_token, ...). */
    public List<Map<String, String>> calls() {
        return calls;
    }

    /** Adds sign and sign_type to notify params, signed with the gateway key as AlipaySignature.rsaCheckV1 checks them. */
    public static Map<String, String> signNotify(Map<String, String> params) {
        Map<String, String> signed = new TreeMap<>(params);
        signed.remove("sign");
        signed.remove("sign_type");
        String content = signed.entrySet().stream()
                .filter(e -> e.getValue() != null && !e.getValue().isEmpty())
                .map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("&"));
        signed.put("sign", sign(loadKey(KEY_PATH), content));
        signed.put("sign_type", "RSA2");
        return signed;
    }

    /**
     * Unlike the Alipay gateway, which verifies each request's sign against the app's public key
     * and checks app_id, this stub checks neither and answers any request.
     */
    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
        calls.add(params);
        String method = params.getOrDefault("method", "");
        String answer = answer(method, params);
        String body = "{\"" + method.replace('.', '_') + "_response\":" + answer
                + ",\"sign\":\"" + sign(privateKey, answer) + "\"}";
        byte[] bytes = body.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String answer(String method, Map<String, String> params) {
        String biz = params.getOrDefault("biz_content", "");
        switch (method) {
            case "alipay.system.oauth.token": {
                String code = params.getOrDefault("code", "");
                // Here any non-empty code not starting with "bad" yields a token, and the same
                // code always yields the same user and tokens, whereas the real gateway accepts
                // only a code it issued.
                if (code.isEmpty() || code.startsWith("bad")) {
                    return json("code", "40002", "msg", "Invalid Arguments", "sub_code", "isv.code-invalid", "sub_msg", "授权码code无效");
                }
                String userId = "2088" + digits(code, 12);
                return json("code", "10000", "msg", "Success", "user_id", userId,
                        "access_token", "authusrB" + userId + "_" + digits("access" + code, 8), "expires_in", "1296000",
                        "refresh_token", "authusrR" + userId + "_" + digits("refresh" + code, 8), "re_expires_in", "2592000");
            }
            case "alipay.user.info.share": {
                // Any token of this shape passes, even one never issued or long expired, and the
                // nickname and avatar are made up from the user id rather than taken from a real
                // profile.
                Matcher token = TOKEN.matcher(params.getOrDefault("auth_token", ""));
                if (!token.matches()) {
                    return json("code", "20001", "msg", "Insufficient Token Permissions", "sub_code", "aop.invalid-auth-token", "sub_msg", "无效的访问令牌");
                }
                String userId = token.group(1);
                return json("code", "10000", "msg", "Success", "user_id", userId,
                        "nick_name", "用户" + userId.substring(12), "avatar", "/avatar/" + userId + ".png");
            }
            // These succeed whatever biz_content holds, whereas the real gateway checks the order
            // or template named in it.
            case "zhima.merchant.order.rent.cancel":
            case "alipay.open.app.mini.templatemessage.send":
                return json("code", "10000", "msg", "Success");
            // The order is echoed back as completed with no charge made, and the fund order number
            // is derived from order_no.
            case "zhima.merchant.order.rent.complete": {
                String orderNo = field(biz, "order_no");
                return json("code", "10000", "msg", "Success", "order_no", orderNo, "pay_amount_type", field(biz, "pay_amount_type"),
                        "pay_amount", field(biz, "pay_amount"), "alipay_fund_order_no", digits("fund" + orderNo, 28));
            }
            default:
                return json("code", "40004", "msg", "Business Failed", "sub_code", "isv.invalid-method", "sub_msg", "不存在的方法名");
        }
    }

    /** Flat JSON object of the given key/value pairs; null values are left out. */
    private static String json(String... pairs) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                out.append(out.length() > 1 ? "," : "").append('"').append(pairs[i]).append("\":\"")
                        .append(pairs[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
        }
        return out.append('}').toString();
    }

    /** A plain (string or number) field of the biz_content JSON, null when absent. */
    private static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    /** n decimal digits derived from the text (same text, same digits). */
    private static String digits(String text, int n) {
        try {
            BigInteger hash = new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF_8)));
            return String.format("%0" + n + "d", hash.mod(BigInteger.TEN.pow(n)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return params;
    }

    private static String sign(PrivateKey key, String content) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(content.getBytes(UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static PrivateKey loadKey(String path) {
        try {
            byte[] der = Base64.getMimeDecoder().decode(Files.readString(Path.of(path)).trim());
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IllegalStateException("cannot load " + path, e);
        }
    }
}
