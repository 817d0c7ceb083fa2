package com.brivitra.stubs.amap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in of the Amap (高德) distance web API ({@code GET /v3/distance}), JDK only. Answers each
 * origin's great-circle distance in metres to the destination, with a duration from a walking
 * (type 0 and 3) or driving (type 1) speed.
 * Start: {@code java -cp target/classes com.brivitra.stubs.amap.AmapDistanceStub [port]} (default 18091).
 */
public class AmapDistanceStub {

    private static final String INVALID = "{\"status\":\"0\",\"info\":\"INVALID_PARAMS\",\"infocode\":\"20000\"}";

    private HttpServer server;

    public static void main(String[] args) throws IOException {
        new AmapDistanceStub().start(args.length > 0 ? Integer.parseInt(args[0]) : 18091);
    }

    /** Starts listening on 127.0.0.1:port (0 = a free port). */
    public AmapDistanceStub start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v3/distance", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try {
            body = answer(parse(exchange.getRequestURI().getRawQuery()));
        } catch (RuntimeException e) {
            // Every failure gets this one fixed answer, whereas Amap reports different info codes
            // for different faults.
            body = INVALID;
        }
        byte[] bytes = body.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to the query; a missing or malformed parameter throws. */
    private static String answer(Map<String, String> params) {
        String type = params.getOrDefault("type", "1");
        // Any non-empty key passes here, whereas Amap checks the key against a registered account.
        if (params.getOrDefault("key", "").isEmpty() || !type.matches("[013]")) {
            throw new IllegalArgumentException("key or type");
        }
        // Amap plans driving (type 1) and walking (type 3) distances over roads, but this stub
        // gives every type the straight great-circle distance, with a duration from a fixed speed
        // of 10 or 1.25 m/s.
        double metresPerSecond = "1".equals(type) ? 10.0 : 1.25;
        double[] destination = coordinate(params.get("destination"));
        String[] origins = params.get("origins").split("\\|");
        StringBuilder results = new StringBuilder();
        for (int i = 0; i < origins.length; i++) {
            long distance = Math.round(haversine(coordinate(origins[i]), destination));
            results.append(i > 0 ? "," : "").append("{\"origin_id\":\"").append(i + 1)
                    .append("\",\"dest_id\":\"1\",\"distance\":\"").append(distance)
                    .append("\",\"duration\":\"").append(Math.round(distance / metresPerSecond)).append("\"}");
        }
        return "{\"status\":\"1\",\"info\":\"OK\",\"infocode\":\"10000\",\"count\":\"" + origins.length
                + "\",\"results\":[" + results + "]}";
    }

    /** "lng,lat" as {lng, lat}. */
    private static double[] coordinate(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) {
            throw new IllegalArgumentException(text);
        }
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /** Great-circle distance in metres. */
    private static double haversine(double[] from, double[] to) {
        double dLat = Math.toRadians(to[1] - from[1]);
        double dLng = Math.toRadians(to[0] - from[0]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[1])) * Math.cos(Math.toRadians(to[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return params;
    }
}
