/*
 * Computes the rent charged for one goods line of a scenic order. The stored codes are turned into
 * a compute rule. That is either a flat time rule built from unit type, rent unit, rounding code
 * and rent amount, or a multi-stage rule built from the period list. The passed strategy applies
 * that rule to the rental start and end times. The result is then capped at the guarantee amount
 * and multiplied by the goods count.
 */
package com.brivitra.applets.dal.model;

import com.brivitra.applets.dal.model.strategy.AbstractComputeRule;
import com.brivitra.applets.dal.model.strategy.MultiStageSubsecComputeRule;
import com.brivitra.applets.dal.model.strategy.MultiStageTimeComputeRule;
import com.brivitra.applets.dal.model.strategy.RentAmountComputeStrategy;
import com.brivitra.applets.dal.model.strategy.SubsecPeriod;
import com.brivitra.applets.dal.model.strategy.TimeComputeRule;
import com.brivitra.applets.dal.model.strategy.TimePeriod;
import com.brivitra.domain.applets.model.GoodsRentStatus;
import com.brivitra.domain.applets.model.GoodsRounding;
import com.brivitra.domain.applets.model.PeriodType;
import com.brivitra.domain.applets.model.UnitType;
import com.brivitra.domain.applets.util.CurrencyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class ScenicOrderGoods {
    private static final Logger log = LoggerFactory.getLogger(ScenicOrderGoods.class);

    private String id;

    private String goodsId;

    private String goodsName;

    private String goodsPic;

    private BigDecimal guaranteeAmount;

    /**
     * Code mapped through GoodsRentStatus to choose which kind of compute rule is built.
     */
    private Byte rentStatus;

    private BigDecimal rentAmount;

    private Byte unitType;

    private Float rentUnit;

    private Integer goodsNum;

    /**
     * Rounding code, read only when building the flat time rule.
     */
    private Byte computeRule;

    /**
     * Stages read only by the two multi-stage statuses; their order is kept in the built period
     * lists.
     */
    private List<ScenicGoodsPeriod> periodList;

    public BigDecimal computeRentAmount(Date startTime, Date endTime, RentAmountComputeStrategy computeStrategy) {
        BigDecimal rent = computeStrategy.computeRentAmount(startTime, endTime, generateComputeRule());
        // Per-item rent never exceeds the guarantee amount, so a computed rent of 30 with a
        // guarantee of 20 becomes 20.
        if(rent.compareTo(guaranteeAmount) == 1){
            rent = guaranteeAmount;
        }
        // The count is applied after the cap, so the cap limits each item rather than the total;
        // continuing the example, goodsNum 3 gives 60.
        BigDecimal totalRent = CurrencyUtils.multiply(rent,new BigDecimal(goodsNum),2);
        log.info("计算租金为："+totalRent);
        return totalRent;
    }

    /**
     * RENT_FREE and any status outside the four listed cases return null, and that null is handed
     * to the strategy unchanged.
     */
    private AbstractComputeRule generateComputeRule(){
        AbstractComputeRule goodsComputeRule = null;

        GoodsRentStatus goodsRentStatus = GoodsRentStatus.getRentStatus(rentStatus);
        switch (goodsRentStatus){
            case RENT_FREE:
                goodsComputeRule = null;
                break;
            case RENT_RECH:
                UnitType goodsUnitType = UnitType.getUnitType(unitType);
                GoodsRounding rounding = GoodsRounding.getComputeRule(computeRule);
                goodsComputeRule = new TimeComputeRule(goodsUnitType,rentUnit,rounding,rentAmount);
                break;
            case RENT_MULTI_STAG_TIME:
                goodsComputeRule = new MultiStageTimeComputeRule(generateTimePeriodList());

                break;
            case RENT_MULTI_STAG_SUBSEC:
                goodsComputeRule = new MultiStageSubsecComputeRule(generateSubsecPeriodList());
                break;
            default:
                break;
        }
        return goodsComputeRule;
    }

    private List<TimePeriod> generateTimePeriodList(){
        List<TimePeriod> goodsPeriodList = new ArrayList<>();
        TimePeriod timePeriod = null;
        // Builds one TimePeriod per stored period in the same order, mapping each period's type
        // code through PeriodType.
        for(ScenicGoodsPeriod goodsPeriod : periodList){
            timePeriod = new TimePeriod();
            timePeriod.setPeriodRentUnit(goodsPeriod.getPeriodRentUnit());
            timePeriod.setPeriodTime(goodsPeriod.getPeriodTime());
            PeriodType goodsPeriodType = PeriodType.getPeriodType(goodsPeriod.getPeriodType());
            timePeriod.setPeriodType(goodsPeriodType);
            timePeriod.setRentAmt(goodsPeriod.getRentAmount());
            goodsPeriodList.add(timePeriod);
        }
        return goodsPeriodList;
    }

    private List<SubsecPeriod> generateSubsecPeriodList(){
        List<SubsecPeriod> goodsPeriodList = new ArrayList<>();
        SubsecPeriod subsecPeriod = null;
        // Same copy as the time list, but keeps each stage's start and end times instead of its
        // duration and rent unit.
        for(ScenicGoodsPeriod goodsPeriod : periodList){
            subsecPeriod =new SubsecPeriod();
            subsecPeriod.setStartTime(goodsPeriod.getStartTime());
            subsecPeriod.setEndTime(goodsPeriod.getEndTime());
            PeriodType goodsPeriodType = PeriodType.getPeriodType(goodsPeriod.getPeriodType());
            subsecPeriod.setPeriodType(goodsPeriodType);
            subsecPeriod.setRentAmt(goodsPeriod.getRentAmount());
            goodsPeriodList.add(subsecPeriod);
        }
        return goodsPeriodList;
    }

}
