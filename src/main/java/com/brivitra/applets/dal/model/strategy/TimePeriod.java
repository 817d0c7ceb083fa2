package com.brivitra.applets.dal.model.strategy;

import com.brivitra.domain.applets.model.PeriodType;

import java.math.BigDecimal;

import lombok.Data;

/** 
 * @Description: 多阶段分时阶段 
 */
@Data
public class TimePeriod {
	// 阶段时长(分钟)
	private Integer periodTime;
	// 阶段租期单位
	private Integer periodRentUnit;
	// 阶段租金
	private BigDecimal rentAmt;
	// 阶段类型
	private PeriodType periodType;
	
}
