/*
 * Computes a tiered time-based rental charge by walking the rule's ordered period list and adding
 * up each period's charge. Each period's length in minutes is converted to seconds and added to a
 * running total. A period that ends within the rental is billed in full. The first period that
 * runs past the rental end, or any END period, bills only the remaining seconds and stops the
 * loop. A HEAD period is charged its flat amount instead of per-unit billing, and any rule of
 * another type raises ComputeRuleMismatchException.
 */
package com.brivitra.applets.dal.model.strategy;

import com.brivitra.domain.applets.exception.ComputeRuleMismatchException;
import com.brivitra.domain.applets.model.PeriodType;
import com.brivitra.domain.applets.util.CurrencyUtils;
import com.brivitra.domain.applets.util.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * @Description: 多阶梯分时计费计算策略
 */
public class MultiStageTimeRentAmountComputeStrategy extends AbstractMultiStageRentAmountComputeStrategy{
	
	private static final Logger log = 
			LoggerFactory.getLogger(MultiStageTimeRentAmountComputeStrategy.class);
	
	@Override
	public BigDecimal computeRentAmount(Date startTime, Date endTime,
			AbstractComputeRule computeRule) {
		MultiStageTimeComputeRule multiStageTimeComputeRule = null;
		if(computeRule instanceof MultiStageTimeComputeRule){
			multiStageTimeComputeRule = (MultiStageTimeComputeRule) computeRule;
			
			// Each timestamp is converted to seconds before subtracting, giving the rental length
			// in seconds.
			long rentTimeSec = DateUtil.transformTime2Second(endTime.getTime())
					-DateUtil.transformTime2Second(startTime.getTime());
			log.info("租期长度(秒):" + rentTimeSec);
			
			long countTimeSec = 0L, lastCountTimeSec = 0L;
			BigDecimal countRentAmount = BigDecimal.ZERO;
			
			int i = 0; 
			for(; i < multiStageTimeComputeRule.getPeriodList().size(); i++){
				TimePeriod timePeriod = multiStageTimeComputeRule.getPeriodList().get(i);
				
				/**
				 * 1、阶段时长处理，将阶段的时长全部转换为秒数计算;
				 * 2、累计时长，当累计时长大于租期时长，就从上个累计时长开始，至累计时长结束，该时长和租期时长完成处理
				 */
				long periodTimeSec = 0L;
				// END periods add zero length, so the running total stays put and the second
				// branch always handles them.
				if(timePeriod.getPeriodType() != PeriodType.END) {
					periodTimeSec = DateUtil.transformMinute2Second(timePeriod.getPeriodTime());
				}
				// The previous total is saved before adding, so the overrun branch knows the
				// second where this period begins.
				lastCountTimeSec = countTimeSec;
				countTimeSec += periodTimeSec;
				// Example: HEAD 60 min, then 120 min with a 30-min unit at rate r, and a 9000s
				// rental. 3600 ≤ 9000 charges the flat HEAD amount. 10800 > 9000 moves to the
				// second branch: (9000-3600)/1800 = 3 units, 3r.
				if(countTimeSec <= rentTimeSec && timePeriod.getPeriodType() != PeriodType.END){
					BigDecimal rentAmt = BigDecimal.ZERO;
					int tenancyTerm = 0;
					// 头期和结束期不参与租期的计算，直接将快照的租金赋予租金
					if(timePeriod.getPeriodType() != PeriodType.HEAD) {
						long rentUnitSec = DateUtil.transformMinute2Second(timePeriod.getPeriodRentUnit());
						// Casting to float avoids integer division, and ceil bills a partial unit
						// as a whole one.
						tenancyTerm = (int)Math.ceil(((float)periodTimeSec)/rentUnitSec);
						rentAmt = CurrencyUtils.multiply(timePeriod.getRentAmt(), new BigDecimal(tenancyTerm),2);
					}else{
						rentAmt = timePeriod.getRentAmt();
					}
					countRentAmount = CurrencyUtils.add(countRentAmount,rentAmt, 2);
					// 打日志
					log.info("[多阶分时计费]当前第" + (i + 1) + "阶段,阶段时长(秒):" + periodTimeSec + ",累计时长(秒):" + countTimeSec + 
							"本期租期:" + tenancyTerm + "本期租金:" + rentAmt);
				}else{
					BigDecimal rentAmt = BigDecimal.ZERO;
					int tenancyTerm = 0;
					// 头期和结束期不参与租期的计算，直接将快照的租金赋予租金
					if(timePeriod.getPeriodType() != PeriodType.HEAD) {
						long rentUnitSec = DateUtil.transformMinute2Second(timePeriod.getPeriodRentUnit());
						// Only the part of the rental inside this period, from lastCountTimeSec to
						// rentTimeSec, is billed.
						tenancyTerm = (int)Math.ceil(((float)(rentTimeSec - lastCountTimeSec))/rentUnitSec);
						rentAmt = CurrencyUtils.multiply(timePeriod.getRentAmt(), new BigDecimal(tenancyTerm),2);
					}else{
						rentAmt = timePeriod.getRentAmt();
					}
					countRentAmount = CurrencyUtils.add(countRentAmount, rentAmt, 2);
					// 打日志
					log.info("[多阶分时计费]当前第" + (i + 1) + "阶段,阶段时长(秒):" + periodTimeSec + ",累计时长(秒):" + rentTimeSec + 
							"本期租期:" + tenancyTerm + "本期租金:" + rentAmt);
					log.info("商品租用到第" + (i + 1) + "阶段");
					
					// Later periods add nothing once the rental end has been reached.
					break;
				}
			}
			// If no period reaches the rental end, this is the sum of every period's charge.
			return countRentAmount;
		}else{
			throw new ComputeRuleMismatchException("计算规则不匹配");
		}
		
	}

}
