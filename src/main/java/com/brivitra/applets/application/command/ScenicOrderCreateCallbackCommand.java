/*
 * Holds what is reported back once an order is created, pairing the generated order number with
 * the external order id and credit details.
 */
package com.brivitra.applets.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.Data;

@Data
public class ScenicOrderCreateCallbackCommand implements Command {

    /**生成的唯一订单号*/
    private String orderNum;

    /**外部订单号*/
    private String outOrderId;

    /** 使用商家部分权益的金额 */
    private Double creditPrivilegeAmount;

    /** 权益渠道：0表示商户自身权益，1表示支付宝权益 */
    private String fundType;

    private String formId;

}
