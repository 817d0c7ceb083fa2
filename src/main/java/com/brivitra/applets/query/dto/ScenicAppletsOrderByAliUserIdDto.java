/*
 * Carries one order's summary data: store name, goods count, creation and deadline times, main and
 * secondary status codes, payment type, picture and description. Values reach and leave the object
 * only through the hand-written accessors below, which copy nothing and check nothing.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class ScenicAppletsOrderByAliUserIdDto {
    /**
     * Wrapper types mean an unset count, id or status reads as null, not zero, so unboxing it
     * directly throws NullPointerException.
     */
    private Integer scenicOrderCount;

    private Long id;

    private String storeName;

    private Integer totalGoodsNum;

    private Date createTime;

    /**本订单自动取消时间**/
    private Date autoCloseTime;
    /**最大限制时间**/
    private Date maxLimitTime;
    /**最大送取时间**/
    private Date preReturnTime;

    /**订单主状态**/
    private Integer orderStatus;
    /**订单辅助状态**/
    private Integer orderSecStatus;
    /**订单支付方式**/
    private String fundType;
    /**订单图片**/
    private String orderPic;
    /**订单描述**/
    private String orderGoodsDesc;

    public Integer getScenicOrderCount() {
        return scenicOrderCount;
    }
    public Long getId() {
        return id;
    }
    public String getStoreName() {
        return storeName;
    }


    public Integer getTotalGoodsNum() {
        return totalGoodsNum;
    }

    /**
     * Date accessors pass the stored object itself, so a caller changing a returned or supplied
     * Date also changes this object.
     */
    public Date getCreateTime() {
        return createTime;
    }


    public Date getAutoCloseTime() {
        return autoCloseTime;
    }


    public Date getMaxLimitTime() {
        return maxLimitTime;
    }


    public Date getPreReturnTime() {
        return preReturnTime;
    }


    public Integer getOrderStatus() {
        return orderStatus;
    }


    public Integer getOrderSecStatus() {
        return orderSecStatus;
    }


    public String getFundType() {
        return fundType;
    }


    public String getOrderPic() {
        return orderPic;
    }


    public String getOrderGoodsDesc() {
        return orderGoodsDesc;
    }
    /**
     * Setters assign as given, so null values or deadlines earlier than createTime are kept
     * without complaint.
     */
    public void setScenicOrderCount(Integer scenicOrderCount) {
        this.scenicOrderCount = scenicOrderCount;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    public void setTotalGoodsNum(Integer totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setAutoCloseTime(Date autoCloseTime) {
        this.autoCloseTime = autoCloseTime;
    }

    public void setMaxLimitTime(Date maxLimitTime) {
        this.maxLimitTime = maxLimitTime;
    }

    public void setPreReturnTime(Date preReturnTime) {
        this.preReturnTime = preReturnTime;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderSecStatus(Integer orderSecStatus) {
        this.orderSecStatus = orderSecStatus;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public void setOrderPic(String orderPic) {
        this.orderPic = orderPic;
    }

    public void setOrderGoodsDesc(String orderGoodsDesc) {
        this.orderGoodsDesc = orderGoodsDesc;
    }
}
