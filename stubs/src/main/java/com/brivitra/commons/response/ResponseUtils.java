package com.brivitra.commons.response;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the maker's commons library: builds the answer envelope (success code "0").
 */
public class ResponseUtils {

    public static final String SUCCESS_CODE = "0";

    public static final String SUCCESS_MSG = "success";

    public static Response successCamel() {
        return successCamel(null);
    }

    public static Response successCamel(Object data) {
        return new Response(SUCCESS_CODE, SUCCESS_MSG, data);
    }

    public static Response success(Object data) {
        return successCamel(data);
    }

    /**
     * 分页应答：data = {key: items, page: {pageNumber, pageSize, total}}
     */
    public static Response successCamelPage(Page page, PagingResult<?> result, String key, List<?> items) {
        Page pageInfo = page != null ? page : new Page();
        pageInfo.setTotal(result.getTotal());
        Map<String, Object> data = new HashMap<>();
        data.put(key, items);
        data.put("page", pageInfo);
        return successCamel(data);
    }

    public static Response errorCamel(String code, String msg) {
        return new Response(code, msg, null);
    }
}
