/*
 * Serves store data for an applet used inside a scenic area: one store with an optional walking
 * distance, a paged list of a merchant's stores with distances filled in one batch call, and a
 * merchant's store location. Each endpoint reads through the injected query services, copies the
 * result into a response bean with CJBeanUtils and wraps it with ResponseUtils. Missing data, or a
 * merchant that fails the status check, yields error code "-1" instead of a payload. Distances
 * come from AmapDistanceCalculator in walking mode, with the store coordinate passed first and the
 * user's second.
 */
package com.brivitra.applets.controller.aliapplets;

import com.brivitra.applets.dal.model.ScenicStoreCoordInfoList;
import com.brivitra.applets.query.ScenicMerchantQuery;
import com.brivitra.applets.query.ScenicStoreQuery;
import com.brivitra.applets.query.condition.MerchantStoreCondition;
import com.brivitra.applets.query.dto.MerchantStoreLocationDTO;
import com.brivitra.applets.query.dto.ScenicMerchantDto;
import com.brivitra.applets.request.aliapplets.NearbyStoreAddressRequest;
import com.brivitra.applets.response.aliapplets.MerchantStoreCoordResponse;
import com.brivitra.applets.response.aliapplets.MerchantStoreLocationResponse;
import com.brivitra.commons.CJBeanUtils;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.domain.applets.integration.AmapDistanceCalculator;
import com.brivitra.domain.applets.model.AmapDistanceInfo;
import com.brivitra.domain.applets.model.AmapTravelType;
import com.brivitra.domain.applets.model.CoordinateInfo;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 景区内门店服务
 */
@RestController
@RequestMapping("/scenic/store")
public class ScenicAppletsStoreController {

    /**
     * scenicStoreQuery supplies single stores, store pages and locations, while
     * scenicMerchantQuery is used only to check the merchant before a store list is built.
     */
    private final ScenicStoreQuery scenicStoreQuery;
    private final ScenicMerchantQuery scenicMerchantQuery;

    @Autowired
    public ScenicAppletsStoreController(ScenicStoreQuery scenicStoreQuery, ScenicMerchantQuery scenicMerchantQuery) {
        this.scenicStoreQuery = scenicStoreQuery;
        this.scenicMerchantQuery = scenicMerchantQuery;
    }

    /**
     * 获取门店信息
     * @param storeId 门店ID
     * @param longitude 当前用户所在经度
     * @param latitude 当前用户所在纬度
     * @return 门店信息
     */
    @RequestMapping("/get-store-info")
    public Response getStoreInfo(Long storeId, String longitude, String latitude) {
        // The store is looked up by storeId alone; the user's coordinates play no part in finding
        // it.
        ScenicStoreCoordInfoList storeInfo = scenicStoreQuery.getStoreInfo(storeId);
        if (storeInfo == null) {
            // 门店信息不存在
            return ResponseUtils.errorCamel("-1", "门店信息不存在");
        }
        MerchantStoreCoordResponse response = new MerchantStoreCoordResponse();
        CJBeanUtils.convertBean(storeInfo, response);
        // Distance is computed only when both the user's and the store's coordinates are
        // non-empty; otherwise the distance stays null.
        if (StringUtils.isNotEmpty(longitude) && StringUtils.isNotEmpty(latitude) &&
                StringUtils.isNotEmpty(storeInfo.getLongitude()) && StringUtils.isNotEmpty(storeInfo.getLatitude())
        ) {
            // A null result from the calculator is tolerated: the distance stays unset and the
            // store is still returned as a success.
            AmapDistanceInfo distance = AmapDistanceCalculator.getDistance(
                    new CoordinateInfo(storeInfo.getLongitude(), storeInfo.getLatitude()),
                    new CoordinateInfo(longitude, latitude), AmapTravelType.WALKING
            );
            if (distance != null) {
                response.setDistance(distance.getDistance());
            }
        }
        return ResponseUtils.success(response);
    }


    /**
     * 景区内显示附近门店
     * @param addressRequest 商户ID和当前位置经纬度
     * @return 门店列表
     */
    @RequestMapping("/list-store-coord")
    public Response listStoreCoord(@RequestBody @Validated NearbyStoreAddressRequest addressRequest) {
        // The merchant is checked before any store query, so an unknown merchant or any status
        // other than exactly 0 returns the same error and no store page.
        ScenicMerchantDto merchant = scenicMerchantQuery.getMerchantById(addressRequest.getMerchantId());
        if (merchant == null || 0 != merchant.getStatus()) {
            // 商户不存在或已经注销
            return ResponseUtils.errorCamel("-1", "商户不存在或已经注销");
        }
        MerchantStoreCondition storeCondition = new MerchantStoreCondition();
        storeCondition.setMerchantId(addressRequest.getMerchantId());
        // Paging fields from the request's page are copied onto the condition, so the query
        // returns only that page of the merchant's stores.
        PageUtils.copyPage(storeCondition, addressRequest.getPage());
        PagingResult<ScenicStoreCoordInfoList> result = scenicStoreQuery.listStoreCoordInfo(storeCondition);
        List<MerchantStoreCoordResponse> items = CJBeanUtils.convertCollection(result.getItems(), MerchantStoreCoordResponse.class);
        if (StringUtils.isNotEmpty(addressRequest.getLongitude()) && StringUtils.isNotEmpty(addressRequest.getLatitude())) {
            // Coordinates are built in the same order as items, so the batch result lines up by
            // index; for example, distances.get(2) is written to items.get(2).
            List<CoordinateInfo> storeCoords = items.stream().map(r -> new CoordinateInfo(r.getLongitude(), r.getLatitude()))
                    .collect(Collectors.toList());
            List<AmapDistanceInfo> distances = AmapDistanceCalculator.getDistances(
                    storeCoords,
                    new CoordinateInfo(addressRequest.getLongitude(), addressRequest.getLatitude()),
                    AmapTravelType.WALKING
            );
            // If the batch call returns null, every item keeps an unset distance; there is no
            // per-store fallback call.
            if (distances != null) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setDistance(distances.get(i).getDistance());
                }
            }
        }
        // The converted items, now carrying distances, are placed under the key "items" together
        // with the page data from the request and the query result.
        return ResponseUtils.successCamelPage(addressRequest.getPage(), result, "items", items);
    }

    /**
     * 获取商户的位置信息
     * @param merchantId 商户ID
     * @return 商户的位置信息
     */
    @RequestMapping("/get-store-location")
    public Response getStoreLocation(Long merchantId) {
        // This lookup is keyed by merchant ID, not store ID, and yields one location for that
        // merchant.
        MerchantStoreLocationDTO storeLocation = scenicStoreQuery.getStoreLocation(merchantId);
        if (storeLocation == null) {
            return ResponseUtils.errorCamel("-1", "门店信息不存在");
        }
        MerchantStoreLocationResponse locationResponse = new MerchantStoreLocationResponse();
        CJBeanUtils.convertBean(storeLocation, locationResponse);
        return ResponseUtils.success(locationResponse);
    }

}
