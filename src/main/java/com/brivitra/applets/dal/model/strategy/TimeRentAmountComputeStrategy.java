/*
 * Computes a single-rate rental charge. The rental length is measured in days or seconds,
 * depending on the unit type. That length is divided by the unit length, rounded according to the
 * rounding mode, and multiplied by the rent amount at two decimal places.
 */
package com.brivitra.applets.dal.model.strategy;

import com.brivitra.domain.applets.exception.ComputeRuleMismatchException;
import com.brivitra.domain.applets.model.GoodsRounding;
import com.brivitra.domain.applets.util.CurrencyUtils;
import com.brivitra.domain.applets.util.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * @Description: 分时计费计算策略
 */
public class TimeRentAmountComputeStrategy implements RentAmountComputeStrategy{
	
	private static final Logger log = 
			LoggerFactory.getLogger(TimeRentAmountComputeStrategy.class);

	@Override
	public BigDecimal computeRentAmount(Date startTime, Date endTime,
			AbstractComputeRule computeRule) {
		TimeComputeRule timeComputeRule = null;
		if(computeRule instanceof TimeComputeRule){
			timeComputeRule = (TimeComputeRule) computeRule;
			// The default is written back into the caller's rule object, so later reads of it see
			// IMMEDIATELY.
			if (timeComputeRule.getRounding() == null) {
				timeComputeRule.setRounding(GoodsRounding.IMMEDIATELY);
			}
			
			int tenancyTerm = 0;
			int tenancyTermTime = 0;
			int rentUnitTime = 0;
			switch(timeComputeRule.getUnitType()){
				case DAY:
					// For DAY, the unit is truncated to whole days by intValue, so 1.5 becomes 1.
					tenancyTermTime = DateUtil.getNativeDays(startTime, endTime);
					rentUnitTime = timeComputeRule.getUnit().intValue();
					break;
				case HOUR_MINUTI:
					// For HOUR_MINUTI, the millisecond difference becomes seconds and the unit is
					// read as minutes.
					tenancyTermTime = DateUtil.transformTime2Second(
							endTime.getTime() - startTime.getTime());
					rentUnitTime = DateUtil.transformMinute2Second(timeComputeRule.getUnit());
					break;
				default :  log.error("单位类型不正确");
			}
			// 实际租期，为浮点类型
			float realTenancyTerm = ((float)tenancyTermTime) / rentUnitTime;
			log.info("计算规则:" + timeComputeRule.getRounding().value + ",实际租期时间(秒):" + tenancyTermTime
					+ ",租金单位时间(秒):" + rentUnitTime);
			// Example: 5400s with a 30-min unit (1800s) gives 3.0, and IMMEDIATELY bills 3. 5500s
			// gives about 3.06, which IMMEDIATELY bills as 4.
			if(timeComputeRule.getRounding() == GoodsRounding.IMMEDIATELY){
				// 立即计费
				tenancyTerm = (int)Math.ceil(realTenancyTerm);
			}else if(timeComputeRule.getRounding() == GoodsRounding.UN_IMMEDIATELY){
				// 延后计费
				if((int)Math.ceil(realTenancyTerm) == (int)Math.floor(realTenancyTerm)){
					// UN_IMMEDIATELY on an exact multiple bills one unit fewer: 3.0 gives 2; a
					// zero-length rental gives 0.
					tenancyTerm = Math.max((int)Math.floor(realTenancyTerm) - 1, 0);
				}else{
					// A partial unit is dropped, so 3.06 bills 3.
					tenancyTerm = (int)Math.floor(realTenancyTerm);
				}
			}	
			log.info("计算租期:" + tenancyTerm);
			// If the rounding matches neither mode, tenancyTerm stays 0.
			return CurrencyUtils.multiply(timeComputeRule.getRentAmt(), 
					new BigDecimal(tenancyTerm),2);
		}else{
			throw new ComputeRuleMismatchException("计算规则不匹配");
		}
	}

}
