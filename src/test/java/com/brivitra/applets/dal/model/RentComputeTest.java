/*
 * Tests ScenicOrderDetail.computeTotalRentAmount directly, without Spring or a database, by
 * building goods and periods in memory. rent puts the rent time, return time and goods on a fresh
 * order, computes the total and renders it with two decimals, so every expectation is a plain
 * string. Goods are free, billed by time units, billed by multi-stage durations, or billed by
 * clock-time sections. Each item pays at most its deposit.
 */
package com.brivitra.applets.dal.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brivitra.domain.applets.exception.OrderTimeNotExistsException;

import java.math.BigDecimal;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The rent rules of dal/model/strategy, through ScenicOrderDetail.computeTotalRentAmount.
 */
class RentComputeTest {

    /**
     * Rent status codes the goods are built with, one per billing rule exercised below.
     */
    private static final byte RECH = 1, FREE = 2, MULTI_TIME = 3, MULTI_SUBSEC = 4;

    /**
     * Unit-type and rounding codes used by the time-billed goods.
     */
    private static final byte HOUR_MINUTE = 3, DAY = 4, ROUND_UP = 1, NO_ROUND_UP = 2;

    /**
     * Position of a period within a multi-stage list: the first stage, stages in between, and the
     * last stage.
     */
    private static final byte HEAD = 1, MIDDLE = 2, END = 3;

    private static Date at(String time) throws ParseException {
        // Parsed with the default time zone, which is the same for both ends of a rental.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
    }

    private static ScenicOrderGoods goods(byte rentStatus, String deposit, int num) {
        ScenicOrderGoods goods = new ScenicOrderGoods();
        goods.setRentStatus(rentStatus);
        goods.setGuaranteeAmount(new BigDecimal(deposit));
        goods.setGoodsNum(num);
        return goods;
    }

    /**
     * unit is the length of one billing unit in the unit type's measure, and amount is the price
     * per unit per item. rounding picks how a part-used unit is billed.
     */
    private static ScenicOrderGoods byTime(byte unitType, float unit, String amount, byte rounding, String deposit, int num) {
        ScenicOrderGoods goods = goods(RECH, deposit, num);
        goods.setUnitType(unitType);
        goods.setRentUnit(unit);
        goods.setRentAmount(new BigDecimal(amount));
        goods.setComputeRule(rounding);
        return goods;
    }

    /**
     * minutes and unit may be null when a stage has no fixed length or unit. start and end are
     * HH:mm and get seconds appended because Time.valueOf needs HH:mm:ss.
     */
    private static ScenicGoodsPeriod period(byte type, Integer minutes, Integer unit, String amount, String start, String end) {
        ScenicGoodsPeriod period = new ScenicGoodsPeriod();
        period.setPeriodType(type);
        period.setPeriodTime(minutes);
        period.setPeriodRentUnit(unit);
        period.setRentAmount(new BigDecimal(amount));
        period.setStartTime(start == null ? null : Time.valueOf(start + ":00"));
        period.setEndTime(end == null ? null : Time.valueOf(end + ":00"));
        return period;
    }

    /**
     * The first 60 minutes cost 10, then a 120-minute middle stage costs 3 per 30 minutes, then
     * each further 60 minutes costs 5.
     */
    private static ScenicOrderGoods multiStageTime(String deposit) {
        ScenicOrderGoods goods = goods(MULTI_TIME, deposit, 1);
        goods.setPeriodList(Arrays.asList(period(HEAD, 60, null, "10", null, null),
                period(MIDDLE, 120, 30, "3", null, null), period(END, null, 60, "5", null, null)));
        return goods;
    }

    /**
     * Use within 08:00 to 12:00 costs 10 and use within 12:00 to 18:00 costs 5, on each day the
     * rental touches them.
     */
    private static ScenicOrderGoods sections(String deposit) {
        ScenicOrderGoods goods = goods(MULTI_SUBSEC, deposit, 1);
        goods.setPeriodList(Arrays.asList(period(HEAD, null, null, "10", "08:00", "12:00"),
                period(END, null, null, "5", "12:00", "18:00")));
        return goods;
    }

    private static String rent(String from, String to, ScenicOrderGoods... goods) throws ParseException {
        ScenicOrderDetail order = new ScenicOrderDetail();
        order.setRentGoodsTime(at(from));
        order.setReturnGoodsTime(at(to));
        order.setOrderGoodsList(Arrays.asList(goods));
        // setScale(2) without a rounding mode throws ArithmeticException when a non-zero digit
        // lies beyond two decimals, so each rule here must yield amounts in cents.
        return order.computeTotalRentAmount().setScale(2).toPlainString();
    }

    @Test
    void freeGoodsCostNothing() throws ParseException {
        assertEquals("0.00", rent("2024-05-01 09:00", "2024-05-01 11:30", goods(FREE, "50", 2)));
    }

    @Test
    void byTimeRoundsUpOrDefers() throws ParseException {
        // 150 minutes at 60-minute units: rounding up bills 3 units, so 3 x 5 x 2 = 30. Without
        // rounding up it bills 2 units, giving 20.
        assertEquals("30.00", rent("2024-05-01 09:00", "2024-05-01 11:30", byTime(HOUR_MINUTE, 60, "5", ROUND_UP, "100", 2)));
        assertEquals("20.00", rent("2024-05-01 09:00", "2024-05-01 11:30", byTime(HOUR_MINUTE, 60, "5", NO_ROUND_UP, "100", 2)));
        // Exactly 180 minutes bills 3 units when rounding up but only 2 without. A zero-length
        // rental costs nothing.
        assertEquals("15.00", rent("2024-05-01 09:00", "2024-05-01 12:00", byTime(HOUR_MINUTE, 60, "5", ROUND_UP, "100", 1)));
        assertEquals("10.00", rent("2024-05-01 09:00", "2024-05-01 12:00", byTime(HOUR_MINUTE, 60, "5", NO_ROUND_UP, "100", 1)));
        assertEquals("0.00", rent("2024-05-01 09:00", "2024-05-01 09:00", byTime(HOUR_MINUTE, 60, "5", NO_ROUND_UP, "100", 1)));
        // 09:10 to 08:00 two days later bills 3 day units of 20, though fewer than 47 hours pass.
        assertEquals("60.00", rent("2024-05-01 09:10", "2024-05-03 08:00", byTime(DAY, 1, "20", ROUND_UP, "100", 1)));
    }

    @Test
    void rentIsCappedAtTheDepositPerItem() throws ParseException {
        // Those same 3 days would cost 60 per item. With a 50 deposit each of the 2 items pays 50,
        // giving 100. The 37 and 55 totals shown below likewise drop to their 30 and 40 deposits.
        assertEquals("100.00", rent("2024-05-01 09:10", "2024-05-03 08:00", byTime(DAY, 1, "20", ROUND_UP, "50", 2)));
        assertEquals("30.00", rent("2024-05-01 09:00", "2024-05-01 14:30", multiStageTime("30")));
        assertEquals("40.00", rent("2024-05-01 09:10", "2024-05-04 10:00", sections("40")));
    }

    @Test
    void multiStageByTimeBillsEachStage() throws ParseException {
        // 40 minutes stays in the first stage and costs 10. 100 minutes adds 40 minutes of the
        // middle stage, 2 units of 30 minutes at 3, giving 16.
        assertEquals("10.00", rent("2024-05-01 09:00", "2024-05-01 09:40", multiStageTime("100")));
        assertEquals("16.00", rent("2024-05-01 09:00", "2024-05-01 10:40", multiStageTime("100")));
        // 330 minutes: 10 for the first hour, plus 4 x 3 = 12 for the full middle stage, plus 3
        // hourly units at 5 = 15 for the remaining 150 minutes, giving 37.
        assertEquals("37.00", rent("2024-05-01 09:00", "2024-05-01 14:30", multiStageTime("100")));
    }

    @Test
    void multiStageBySectionsOverOneAndSeveralDays() throws ParseException {
        // 09:10 to 11:40 touches only the morning section and costs 10. Reaching 13:00 adds the
        // afternoon, giving 15. A 19:00 to 07:00 night touches neither and costs 0.
        assertEquals("10.00", rent("2024-05-01 09:10", "2024-05-01 11:40", sections("100")));
        assertEquals("15.00", rent("2024-05-01 09:10", "2024-05-01 13:00", sections("100")));
        assertEquals("0.00", rent("2024-05-01 19:00", "2024-05-02 07:00", sections("100")));
        // Over four days the rental costs 15 on each of the first three days plus 10 for the
        // fourth morning, 55 in all.
        assertEquals("55.00", rent("2024-05-01 09:10", "2024-05-04 10:00", sections("100")));
    }

    @Test
    void oneOrderMixesRulesAndNeedsBothTimes() throws ParseException {
        // Free goods cost 0, time goods 30, multi-stage 10 + 3 x 3 = 19 for 150 minutes, and
        // sections 10, giving 59 in all.
        assertEquals("59.00", rent("2024-05-01 09:00", "2024-05-01 11:30", goods(FREE, "50", 2),
                byTime(HOUR_MINUTE, 60, "5", ROUND_UP, "100", 2), multiStageTime("100"), sections("100")));
        ScenicOrderDetail noReturn = new ScenicOrderDetail();
        noReturn.setRentGoodsTime(at("2024-05-01 09:00"));
        // Without a return time, the computation throws OrderTimeNotExistsException.
        assertThrows(OrderTimeNotExistsException.class, noReturn::computeTotalRentAmount);
    }
}
