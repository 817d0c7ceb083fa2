package com.brivitra.applets.dal.model.strategy;

import com.brivitra.domain.applets.model.PeriodType;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/** 
 * @Description: 多阶段分段阶段
 */
@Data
public class SubsecPeriod {
	// 阶段开始时间点(只取时分秒)
	private Date startTime;
	// 阶段结束时间点(只取时分秒)
	private Date endTime;
	// 阶段租金
	private BigDecimal rentAmt;
	// 阶段类型
	private PeriodType periodType;

}
