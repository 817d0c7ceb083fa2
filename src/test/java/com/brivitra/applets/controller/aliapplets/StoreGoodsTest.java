/*
 * Exercises the store and goods endpoints over stores.sql, loaded before each case, checking
 * paging, picture URLs and walking distances from one fixed user position. Distances come back as
 * whole metres. Missing coordinates, or a longitude that is not a number, give a null distance
 * with code 0, not an error. Unknown stores and merchants without stores answer -1 with a message.
 */
package com.brivitra.applets.controller.aliapplets;

import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.applets.AppletsTestBase;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * The store and goods endpoints over stores.sql; the user stands at 120.1550,30.2590, 400 m from
 * store 1 and 3166 m from store 2 (Amap stand-in).
 */
class StoreGoodsTest extends AppletsTestBase {

    @BeforeEach
    void stores() {
        load("stores.sql");
    }

    @Test
    void storeGoodsOnShelfArePagedWithPeriodsAndPictures() throws Exception {
        // Store 1 has two goods on shelf. A goods with no picture answers a null goodsPic, not a
        // bare host URL, and the second goods carries two rent periods.
        mvc.perform(get("/scenic/goods/list-goods?storeId=1&pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.page.total").value(2))
                .andExpect(jsonPath("$.data.items[0].goodsPic").value("http://127.0.0.1:8080/files/goods/bike.png"))
                .andExpect(jsonPath("$.data.items[1].goodsPic").value(nullValue()))
                .andExpect(jsonPath("$.data.items[1].periodList.length()").value(2));
        // the total counts the store's goods, the items are one page
        mvc.perform(get("/scenic/goods/list-goods?storeId=1&pageNumber=2&pageSize=1"))
                .andExpect(jsonPath("$.data.page.total").value(2))
                .andExpect(jsonPath("$.data.items.length()").value(1))
                .andExpect(jsonPath("$.data.items[0].id").value(2));
        // Without pageNumber and pageSize the call still succeeds. An unknown store gives total 0
        // and an empty items list, not an error.
        mvc.perform(get("/scenic/goods/list-goods?storeId=99"))
                .andExpect(jsonPath("$.data.page.total").value(0)).andExpect(jsonPath("$.data.items.length()").value(0));
    }

    @Test
    void storeInfoWithWalkingDistance() throws Exception {
        // With the user's coordinates, the store info carries the walking distance in metres.
        mvc.perform(get("/scenic/store/get-store-info?storeId=2&longitude=120.1550&latitude=30.2590"))
                .andExpect(jsonPath("$.data.storeName").value("雷峰塔店")).andExpect(jsonPath("$.data.distance").value(3166));
        // Without coordinates the call still answers 0, and only the distance is null.
        mvc.perform(get("/scenic/store/get-store-info?storeId=2"))
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data.distance").value(nullValue()));
        // An unknown store answers -1 with a fixed message.
        mvc.perform(get("/scenic/store/get-store-info?storeId=99&longitude=120.1550&latitude=30.2590"))
                .andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.msg").value("门店信息不存在"));
    }

    @Test
    void merchantStoresWithDistancesInItemOrder() throws Exception {
        // Stores come back in id order, each with its distance. The request body is JSON, and
        // longitude and latitude are sent as strings.
        mvc.perform(post("/scenic/store/list-store-coord").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"merchantId\":1,\"longitude\":\"120.1550\",\"latitude\":\"30.2590\",\"page\":{\"pageNumber\":1,\"pageSize\":10}}"))
                .andExpect(jsonPath("$.data.page.total").value(2))
                .andExpect(jsonPath("$.data.items[0].id").value(1)).andExpect(jsonPath("$.data.items[0].distance").value(400))
                .andExpect(jsonPath("$.data.items[1].id").value(2)).andExpect(jsonPath("$.data.items[1].distance").value(3166));
        // An unparsable longitude does not fail the call. The stores are still listed, each with a
        // null distance.
        mvc.perform(post("/scenic/store/list-store-coord").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"merchantId\":1,\"longitude\":\"abc\",\"latitude\":\"30.2590\"}"))
                .andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data.items[0].distance").value(nullValue()));
    }

    @Test
    void missingOrClosedMerchantHasNoStores() throws Exception {
        // Merchants 2 and 99 both answer -1 with the same message, so callers cannot tell those
        // two cases apart from the answer.
        for (String merchant : new String[] {"2", "99"}) {
            mvc.perform(post("/scenic/store/list-store-coord").contentType(MediaType.APPLICATION_JSON)
                            .content("{\"merchantId\":" + merchant + "}"))
                    .andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.msg").value("商户不存在或已经注销"));
        }
    }

    @Test
    void merchantStoreLocation() throws Exception {
        // For merchant 1 the location answers a store name and a longitude string. An unknown
        // merchant answers -1 with the same message as an unknown store.
        mvc.perform(get("/scenic/store/get-store-location?merchantId=1"))
                .andExpect(jsonPath("$.data.storeName").value("断桥店")).andExpect(jsonPath("$.data.longitude").value("120.1510"));
        mvc.perform(get("/scenic/store/get-store-location?merchantId=99"))
                .andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.msg").value("门店信息不存在"));
    }
}
