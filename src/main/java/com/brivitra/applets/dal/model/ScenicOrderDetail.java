/*
 * Holds one scenic order and computes its total rent. computeTotalRentAmount needs both the rent
 * and return times. It maps each goods' rent status to a pricing strategy and has each goods price
 * itself over the order's time span. It then adds up the amounts and both stores and returns the
 * sum.
 */
package com.brivitra.applets.dal.model;

import com.brivitra.applets.dal.model.strategy.FreeRentAmountComputeStrategy;
import com.brivitra.applets.dal.model.strategy.MultiStageSubsecRentAmountComputeStrategy;
import com.brivitra.applets.dal.model.strategy.MultiStageTimeRentAmountComputeStrategy;
import com.brivitra.applets.dal.model.strategy.RentAmountComputeStrategy;
import com.brivitra.applets.dal.model.strategy.TimeRentAmountComputeStrategy;
import com.brivitra.domain.applets.exception.OrderTimeNotExistsException;
import com.brivitra.domain.applets.model.GoodsRentStatus;
import com.brivitra.domain.applets.util.CurrencyUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class ScenicOrderDetail {

	private static final Logger log = LoggerFactory.getLogger(ScenicOrderDetail.class);

	private Long id;
	private String orderNum;
	private Long merchantId;
	private Byte orderStatus;
	private Byte orderSecStatus;
	private Date autoCloseTime;
	private Date maxLimitTime;
	private Date preReturnTime;
	private Date rentGoodsTime;
	private Date returnGoodsTime;
	private BigDecimal totalGuaranteeAmount;
	private BigDecimal totalRentAmount;
	private BigDecimal damageAmount;
	private Integer totalGoodsNum;
	private String tagLists;
	private String remark;
	private Byte confirmType;
	private BigDecimal confirmRentAmount;
	//订单商品列表
	private List<ScenicOrderGoods> orderGoodsList;

	/**
	  * @Description 计算订单总租金
	  * @return java.math.BigDecimal
	  **/
	public BigDecimal computeTotalRentAmount(){
		log.info("订单编号:"+orderNum);
		// Checked first because the next log line calls getTime on both and every goods is priced
		// over this span, so a missing time throws this exception rather than failing later.
		if(rentGoodsTime==null || returnGoodsTime==null){
			throw new OrderTimeNotExistsException();
		}
		log.info("订单编号:"+ orderNum +",订单借出时间："
				+rentGoodsTime.getTime()+",订单归还时间："+returnGoodsTime.getTime());
		// With no goods the total is zero, and the field is still overwritten so an earlier amount
		// does not linger.
		if(orderGoodsList==null||orderGoodsList.isEmpty()){
			this.totalRentAmount= BigDecimal.ZERO;
			return BigDecimal.ZERO;
		}
		BigDecimal totalRent = new BigDecimal(0);
		BigDecimal singleGoodsAmt = null;
		RentAmountComputeStrategy computeStrategy = null;
		for(ScenicOrderGoods goods :orderGoodsList){
			// Converts the stored status code to the enum that chooses the strategy; a fresh
			// strategy object is created for each matched goods.
			GoodsRentStatus rentStatus = GoodsRentStatus.getRentStatus(goods.getRentStatus());
			switch (rentStatus){
				case RENT_FREE:
					computeStrategy = new FreeRentAmountComputeStrategy();
					break;
				case RENT_RECH:
					// 不分段计算用这个策略
					computeStrategy = new TimeRentAmountComputeStrategy();
					break;
				case RENT_MULTI_STAG_TIME:
					computeStrategy = new MultiStageTimeRentAmountComputeStrategy();
					break;
				case RENT_MULTI_STAG_SUBSEC:
					computeStrategy = new MultiStageSubsecRentAmountComputeStrategy();
					break;
				default:
					break;
			}
			// Every goods is priced over the same order-wide rent and return times, not over times
			// of its own.
			singleGoodsAmt = goods.computeRentAmount(this.rentGoodsTime,this.returnGoodsTime,computeStrategy);
			totalRent = CurrencyUtils.add(totalRent,singleGoodsAmt);
		}
		log.info("订单总租金："+totalRent);
		// The computed total replaces totalRentAmount, so callers reading the field afterwards see
		// this result.
		this.totalRentAmount = totalRent;
		return totalRent;
	}

}
