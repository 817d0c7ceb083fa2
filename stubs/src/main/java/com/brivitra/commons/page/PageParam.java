package com.brivitra.commons.page;

import lombok.Data;

/**
 * Stand-in of the maker's commons library: paging fields of a query condition (LIMIT #{offset}, #{pageSize}).
 */
@Data
public class PageParam {

    private Integer pageNumber;

    private Integer pageSize;

    /**
     * 跳过的行数；页码或页大小未设置时为 null
     */
    public Integer getOffset() {
        return pageNumber == null || pageSize == null ? null : (pageNumber - 1) * pageSize;
    }
}
