package com.brivitra.commons.request;

import lombok.Data;

/**
 * Stand-in of the maker's commons library: the page asked for by a request, and the total when answered.
 */
@Data
public class Page {

    private Integer pageNumber;

    private Integer pageSize;

    private Integer total;
}
