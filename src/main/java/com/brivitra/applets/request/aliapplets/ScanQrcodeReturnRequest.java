/*
 * Carries a scanned return: the order, return store, staff member and total rent are required by
 * @NotNull, and the damage amount is optional.
 */
package com.brivitra.applets.request.aliapplets;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Range;

@Data
public class ScanQrcodeReturnRequest {


    /**
     * 订单id
     */
    @NotNull(message = "归还订单id不能为空")
    private Long orderId;

    /**
     * 1=手机租,2=当面租
     */
    @Range(min = 1,max = 2,message = "归还类型错误")
    private Integer type;

    /**
     * 归还门店id
     */
    @NotNull(message = "归还门店id")
    private Long returnStoreId;

    /**
     * 归还门店员工id
     */
    @NotNull(message = "归还门店员工id不能为空")
    private Long returnMerchantUserId;


    /**
     * 总租金金额
     */
    @NotNull(message = "总租金金额不能为空")
    private BigDecimal totalRentAmount;


    /**
     * 赔偿金金额
     */
    private BigDecimal damageAmount;


}
