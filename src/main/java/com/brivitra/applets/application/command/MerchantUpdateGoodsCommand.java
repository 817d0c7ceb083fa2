/*
 * Carries the values a merchant sends to change one existing goods item: descriptive text, pricing
 * amounts held as strings, byte-coded type and status flags, and time periods. Lombok generates
 * the accessors, equals, hashCode and toString.
 */
package com.brivitra.applets.application.command;

import com.brivitra.applets.application.dto.ScenicGoodsPeriodDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@Data
@ToString
@EqualsAndHashCode
public class MerchantUpdateGoodsCommand {

    private Long goodsId;

    private String goodsCategory;

    private String goodsName;

    private String goodsDesc;

    private String deposit;

    private Byte unitType;

    private Float unit;

    private Integer limitTime;

    private String goodsPic;

    private Long merchantUserId;

    private Long merchantId;

    private String rentAmt;

    private Byte rounding;

    private Byte rentStatus;

    private Byte limitType;

    private String limitTimePoint;

    private String tagLists;

    /**
     * Lombok's equals compares this list with List.equals, so two commands match only if their
     * period entries are equal in the same order.
     */
    private List<ScenicGoodsPeriodDTO> periodList;

}
