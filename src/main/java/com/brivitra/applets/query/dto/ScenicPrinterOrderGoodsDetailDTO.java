package com.brivitra.applets.query.dto;

import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 订单小票打印数据
 */
@Data
public class ScenicPrinterOrderGoodsDetailDTO {

    /**
     * 商家名称
     */
    private String merchantName;

    /**
     * 门店名称
     */
    private String storeName;

    /**
     * 收银员
     */
    private String cashierName;

    /**
     * 订单编号
     */
    private String orderNum;

    /**
     * 借出时间
     */
    private Date loanDate;

    /**
     * 备注
     */
    private String remark;

    /**
     * 商品总件数
     */
    private Integer countNumber;

    /**
     * 订单商品明细
     */
    private List<OrderGoodsMessageData> goodsList;
}
