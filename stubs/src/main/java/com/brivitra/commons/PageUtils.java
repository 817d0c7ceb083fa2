package com.brivitra.commons;

import com.brivitra.commons.page.PageParam;
import com.brivitra.commons.request.Page;

/**
 * Stand-in of the maker's commons library: hands a request's page onto a query condition.
 */
public class PageUtils {

    /**
     * 复制分页参数；page 为 null 时条件不分页
     */
    public static void copyPage(PageParam condition, Page page) {
        if (page != null) {
            condition.setPageNumber(page.getPageNumber());
            condition.setPageSize(page.getPageSize());
        }
    }
}
