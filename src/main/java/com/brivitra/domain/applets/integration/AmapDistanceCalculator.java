/*
 * Asks the Amap distance service for travel distances from one or more origins to a single
 * destination. Callers use the static methods, but the base URL and key are static fields that
 * Spring fills through the instance setters. The static methods therefore only work after the
 * component bean has been created. Every failure path logs a warning and returns null rather than
 * throwing.
 */
package com.brivitra.domain.applets.integration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.domain.applets.model.AmapDistanceInfo;
import com.brivitra.domain.applets.model.AmapTravelType;
import com.brivitra.domain.applets.model.CoordinateInfo;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 高德距离测量(/v3/distance)：地址与 key 取自设置 amap.base-url / amap.key，调用失败返回 null
 */
@Component
public class AmapDistanceCalculator {

    private static final Logger log = LoggerFactory.getLogger(AmapDistanceCalculator.class);

    private static final RestTemplate REST_TEMPLATE = new RestTemplate();

    private static String baseUrl;

    private static String key;

    /**
     * Spring calls this on the bean, and it writes the static field; until then baseUrl is null.
     */
    @Value("${amap.base-url}")
    public void setBaseUrl(String baseUrl) {
        AmapDistanceCalculator.baseUrl = baseUrl;
    }

    @Value("${amap.key}")
    public void setKey(String key) {
        AmapDistanceCalculator.key = key;
    }

    /**
     * 一个起点到终点的距离，失败返回 null
     */
    public static AmapDistanceInfo getDistance(CoordinateInfo origin, CoordinateInfo destination, AmapTravelType type) {
        List<AmapDistanceInfo> distances = getDistances(Collections.singletonList(origin), destination, type);
        // A non-null list holds exactly one element here, because getDistances checks the result
        // count against the single origin.
        return distances == null ? null : distances.get(0);
    }

    /**
     * 各起点到终点的距离，按起点顺序；失败或结果数与起点数不符返回 null
     */
    public static List<AmapDistanceInfo> getDistances(List<CoordinateInfo> origins, CoordinateInfo destination, AmapTravelType type) {
        // Origins are joined with a pipe, so two points become "120.1,30.2|120.3,30.4".
        String originsText = origins.stream().map(AmapDistanceCalculator::toText).collect(Collectors.joining("|"));
        try {
            String body = REST_TEMPLATE.getForObject(
                    baseUrl + "/v3/distance?origins={origins}&destination={destination}&type={type}&key={key}",
                    String.class, originsText, toText(destination), type.getType(), key);
            JSONObject answer = JSON.parseObject(body);
            // Only status "1" counts as success. A null parse result or any other status logs the
            // body and gives null.
            if (answer == null || !"1".equals(answer.getString("status"))) {
                log.warn("高德距离测量失败: {}", body);
                return null;
            }
            List<AmapDistanceInfo> distances = answer.getJSONArray("results").toJavaList(AmapDistanceInfo.class);
            // Results are matched to origins by position, so a count mismatch gives null rather
            // than misaligned distances.
            return distances.size() == origins.size() ? distances : null;
        } catch (RuntimeException e) {
            log.warn("高德距离测量调用失败", e);
            return null;
        }
    }

    /** 高德坐标格式 "经度,纬度" */
    private static String toText(CoordinateInfo coordinate) {
        return coordinate.getLongitude() + "," + coordinate.getLatitude();
    }
}
