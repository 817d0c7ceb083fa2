package com.brivitra.commons.response;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Stand-in of the maker's commons library: the answer envelope {code, msg, data}.
 */
@Data
@AllArgsConstructor
public class Response {

    private String code;

    private String msg;

    private Object data;
}
