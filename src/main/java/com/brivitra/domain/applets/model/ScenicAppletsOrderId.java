/*
 * Wraps the order's database id. An order with no wrapper has not been saved yet.
 */
package com.brivitra.domain.applets.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 景区租赁订单标识
 */
@Data
@AllArgsConstructor
public class ScenicAppletsOrderId {

    private Long id;
}
