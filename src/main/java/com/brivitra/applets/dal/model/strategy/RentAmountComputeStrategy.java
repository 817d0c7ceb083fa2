package com.brivitra.applets.dal.model.strategy;

import java.math.BigDecimal;
import java.util.Date;

/** 
 * @Description: 计算计费时长策略
 */
public interface RentAmountComputeStrategy {
	
	/**
	 * 计算租金
	 * @param startTime
	 * @param endTime
	 * @param computeRule
	 * @return
	 */
	public BigDecimal computeRentAmount(Date startTime, Date endTime, AbstractComputeRule computeRule);


}
