/*
 * Requests a new order at one store for one user id, listing each goods item with its quantity.
 */
package com.brivitra.applets.application.command;

import com.brivitra.dddbase.application.Command;
import com.brivitra.domain.applets.service.model.GoodsIdAndNumPair;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@EqualsAndHashCode
@ToString
public class ScenicOrderCreateCommand implements Command {

    /**
     * Getters and setters come from per-field Lombok annotations; equals, hashCode and toString
     * come from the class-level ones.
     */
    @Getter @Setter
    private Long storeId;

    /**购买的商品list*/
    @Getter @Setter
    private List<GoodsIdAndNumPair> orderGoods;

    @Getter @Setter
    private String aliUserId;
}
