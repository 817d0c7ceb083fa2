package com.brivitra.commons.page;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in of the maker's commons library: one page of query results with the total count.
 */
@Data
@NoArgsConstructor
public class PagingResult<T> {

    private List<T> items = new ArrayList<>();

    private Integer total;

    private Integer pageNumber;

    private Integer pageSize;

    public PagingResult(Integer pageNumber, Integer pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
