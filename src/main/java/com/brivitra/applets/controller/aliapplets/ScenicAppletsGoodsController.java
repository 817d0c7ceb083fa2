/*
 * Serves one page of a store's goods to the mini-program. The store id and page from the request
 * are copied into a query condition, and the query runs. Each returned item's stored picture
 * reference is then replaced in place by a download URL before the page is wrapped in the
 * response.
 */
package com.brivitra.applets.controller.aliapplets;

import com.brivitra.applets.controller.BaseController;
import com.brivitra.applets.query.ScenicAppletsStoreGoodsQuery;
import com.brivitra.applets.query.condition.StoreGoodsCondition;
import com.brivitra.applets.query.dto.ScenicStoreGoodsListDto;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.domain.applets.service.ScenicUploadFileService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付宝景区小程序商品信息
 */
@RestController
@RequestMapping(value = "/scenic/goods", produces = "application/json;charset=UTF-8")
public class ScenicAppletsGoodsController extends BaseController {


    private final ScenicAppletsStoreGoodsQuery storeGoodsQuery;

    private final ScenicUploadFileService scenicUploadFileService;

    public ScenicAppletsGoodsController(ScenicAppletsStoreGoodsQuery storeGoodsQuery,
                                        ScenicUploadFileService scenicUploadFileService) {
        this.storeGoodsQuery = storeGoodsQuery;
        this.scenicUploadFileService = scenicUploadFileService;
    }

    @RequestMapping("/list-goods")
    public Response listGoods(Long storeId, Page page) {
        StoreGoodsCondition condition = new StoreGoodsCondition();
        condition.setStoreId(storeId);
        // Copies the paging fields from the request Page into the condition, so the query returns
        // only that page.
        PageUtils.copyPage(condition, page);
        PagingResult<ScenicStoreGoodsListDto> result = storeGoodsQuery.listStoreGoods(condition);
        result.getItems().forEach(
                item -> item.setGoodsPic(scenicUploadFileService.getDownloadUrl(item.getGoodsPic())));
        // The caller's Page object is echoed back with the result. The items list, already
        // rewritten with URLs, is put under the "items" key.
        return ResponseUtils.successCamelPage(page, result, "items", result.getItems());
    }

}
