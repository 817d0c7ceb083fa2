package com.brivitra.applets.dal.model.strategy;

import com.brivitra.domain.applets.model.GoodsRounding;
import com.brivitra.domain.applets.model.UnitType;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;

/** 
 * @Description: 单阶段分时计费计算规则
 */
@Data
@AllArgsConstructor
public class TimeComputeRule extends AbstractComputeRule{
	// 时间单位
	private UnitType unitType;
	// 对应的租金单位时间
	private Float unit;
	// 计费规则
	private GoodsRounding rounding;
	// 租金
	private BigDecimal rentAmt;
	
}
