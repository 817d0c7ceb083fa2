/*
 * Computes a rental charge from a list of priced time periods, charging each matched period's full
 * rentAmt rather than a share of it. computeRentAmount casts the rule and then takes one of two
 * paths. A single-day rental is priced through computeSameDayRentAmount. A multi-day rental is
 * split into a partial first day, a partial last day and whole middle days, and each middle day
 * costs the result of computeTotalStageRentAmount. The class has no fields besides the static
 * logger, so one instance can serve any number of calculations.
 */
package com.brivitra.applets.dal.model.strategy;

import com.brivitra.domain.applets.util.CurrencyUtils;
import com.brivitra.domain.applets.util.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 多阶分段计费
 */
public class MultiStageSubsecRentAmountComputeStrategy extends AbstractMultiStageRentAmountComputeStrategy {
    private static final Logger log = LoggerFactory.getLogger(MultiStageSubsecRentAmountComputeStrategy.class);
    public MultiStageSubsecRentAmountComputeStrategy() {
    }

    @Override
    public BigDecimal computeRentAmount(Date startTime, Date endTime, AbstractComputeRule computeRule) {
        // A rule of any other type, or null, leaves this null. Both pricing paths then read its
        // period list, so the caller must supply a MultiStageSubsecComputeRule.
        MultiStageSubsecComputeRule multiStageSubsecComputeRule = null;
        if(computeRule instanceof  MultiStageSubsecComputeRule){
            multiStageSubsecComputeRule = (MultiStageSubsecComputeRule)computeRule;
        }
        // Both ends go through DateUtil.transformTimePoint before the period comparisons, while
        // the same-day test below uses the untransformed dates.
        Date startTimePoint = DateUtil.transformTimePoint(startTime);
        Date endTimePoint = DateUtil.transformTimePoint(endTime);
        log.info("[多阶分段计费]:开始时间为："+DateUtil.format(startTime)+",结束时间为："+DateUtil.format(endTime));
        // When start and end fall on one calendar day, only the periods that day touches are
        // charged; otherwise the rental is priced in three pieces.
        if(DateUtils.isSameDay(startTime, endTime)){ // 当天计费
            return this.computeSameDayRentAmount(startTimePoint, endTimePoint, multiStageSubsecComputeRule);
        }else{
            BigDecimal countSubsecAmt = BigDecimal.ZERO;
            // 计费第一天(起租时间到当天结束)
            Date startTimePointStart = DateUtil.transformTimePoint(startTime);
            // The first day runs from the start time to the end of that day, as given by
            // DateUtil.getThisDayEndTime.
            Date startTimePointEnd = DateUtil.transformTimePoint(DateUtil.getThisDayEndTime(startTime));
            BigDecimal startDayRentAmount = this.computeSameDayRentAmount(startTimePointStart, startTimePointEnd, multiStageSubsecComputeRule);
            log.info("[多阶分段计费]:多天租用第一天租金:" + startDayRentAmount);
            // 计费最后一天(当天开始到结束时间)
            Date endTimePointStart = DateUtil.transformTimePoint(DateUtil.getThisDayStartTime(endTime));
            Date endTimePointEnd = DateUtil.transformTimePoint(endTime);
            BigDecimal endDayRentAmount = this.computeSameDayRentAmount(endTimePointStart, endTimePointEnd, multiStageSubsecComputeRule);
            log.info("[多阶分段计费]:多天租用最后一天租金:" + endDayRentAmount);
            // 经过的自然日去掉首尾2天，中间各天按全部阶段计费
            int nativeDays = DateUtil.getNativeDays(startTime, endTime);
            // The subtraction assumes getNativeDays counts both the first and the last day, so it
            // leaves the full days between them. For example, a count of 4 gives 2 middle days,
            // each charged the whole-day total.
            int totalStageNativeDays = nativeDays - 2;
            log.info("[多阶分段计费]租用的自然日：" + nativeDays + ",包含整个阶段的自然日：" + totalStageNativeDays);
            // 计算中间自然日租金
            BigDecimal singleTotalStageRentAmount = this.computeTotalStageRentAmount(multiStageSubsecComputeRule);
            BigDecimal totalStageRentAmount = CurrencyUtils.multiply(singleTotalStageRentAmount, new BigDecimal(totalStageNativeDays), 2);
            log.info("[多阶分段计费]单个阶段的总租金为："+singleTotalStageRentAmount+"多个阶段租金为："+totalStageRentAmount);
            // 计算总租金
            countSubsecAmt = CurrencyUtils.add(countSubsecAmt, startDayRentAmount, 2);
            countSubsecAmt = CurrencyUtils.add(countSubsecAmt, endDayRentAmount, 2);
            countSubsecAmt = CurrencyUtils.add(countSubsecAmt, totalStageRentAmount, 2);
            return countSubsecAmt;
        }
    }

    /**
     * 计算单天租金
     */
    public BigDecimal computeSameDayRentAmount(Date startTime, Date endTime, MultiStageSubsecComputeRule multiStageSubsecComputeRule) {
        BigDecimal countSubsecAmt = BigDecimal.ZERO;
        // Using DateUtil.isEffectiveDate, a period qualifies when its start or end is effective
        // for the span, or when the span's start and end are both effective for the period. It is
        // then added once, at its full rentAmt. An empty list yields zero.
        for(int index=0;index<multiStageSubsecComputeRule.getPeriodList().size();index++){
            SubsecPeriod subsecPeriod = multiStageSubsecComputeRule.getPeriodList().get(index);
            // 开始时间、结束时间经过第N阶梯，时间有效
            // 整个时间跨度经过第N阶梯，时间有效
            if(DateUtil.isEffectiveDate(subsecPeriod.getStartTime(), startTime, endTime)
                    || DateUtil.isEffectiveDate(subsecPeriod.getEndTime(), startTime, endTime)
                    || (DateUtil.isEffectiveDate(startTime,subsecPeriod.getStartTime(),subsecPeriod.getEndTime())
                    && DateUtil.isEffectiveDate(endTime,subsecPeriod.getStartTime(),subsecPeriod.getEndTime()))){
                countSubsecAmt = CurrencyUtils.add(countSubsecAmt,subsecPeriod.getRentAmt());
                log.info("[分时分段计费]租期经过第"+(index+1)+"阶段,开始时间："+DateUtil.format(subsecPeriod.getStartTime(),"HH:mm:ss")
                        +",结束时间："+DateUtil.format(subsecPeriod.getEndTime(),"HH:mm:ss")+",租金为："+subsecPeriod.getRentAmt()
                        +",累计租金为："+ countSubsecAmt);
            }
        }
        return countSubsecAmt;
    }


    /**
     * 计算单阶段总租金
     */
    public BigDecimal computeTotalStageRentAmount(MultiStageSubsecComputeRule multiStageSubsecComputeRule){
        BigDecimal countSubsecAmt = BigDecimal.ZERO;
        // Every period is added whatever its times, giving the price of one whole day; an empty
        // list gives zero.
        for(SubsecPeriod subsecPeriod:multiStageSubsecComputeRule.getPeriodList()){
            countSubsecAmt = CurrencyUtils.add(countSubsecAmt,subsecPeriod.getRentAmt(),2);
        }
        return countSubsecAmt;
    }
}
