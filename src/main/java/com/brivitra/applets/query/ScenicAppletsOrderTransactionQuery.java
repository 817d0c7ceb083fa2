/*
 * Serves transaction statistics for the mini-program orders: a daily trend series, a paged list of
 * transaction records, a single order's record, per-status order counts and settlement sums. Each
 * method passes its condition or key to one shared DAL mapper. The trend and count methods then
 * reshape the rows. The two summary methods first fill an empty date range with yesterday's date
 * through getYesterDayTime, and they write those dates back into the caller's condition object.
 */
package com.brivitra.applets.query;

import com.brivitra.applets.dal.mapper.ScenicAppletsOrderTransactionDalMapper;
import com.brivitra.applets.query.condition.ScenicOrderTransactionSumCondition;
import com.brivitra.applets.query.condition.ScenicTransactionTrendCondition;
import com.brivitra.applets.query.condition.TransFlowOrderPageCondition;
import com.brivitra.applets.query.dto.ScenicAccountingSumDTO;
import com.brivitra.applets.query.dto.ScenicAppletsOrderTransFlowDto;
import com.brivitra.applets.query.dto.ScenicOrderTransactionCountDTO;
import com.brivitra.applets.query.dto.ScenicOrderTransactionSumDTO;
import com.brivitra.applets.query.dto.ScenicTransactionTrendDTO;
import com.brivitra.applets.query.dto.ScenicTransactionTrendResultDTO;
import com.brivitra.commons.DateUtils;
import com.brivitra.commons.page.PagingResult;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/** 二开-交易统计
 * @Description
 * 引流小程序订单交易查询
 */

@Component
public class ScenicAppletsOrderTransactionQuery {


    @Autowired
    private ScenicAppletsOrderTransactionDalMapper scenicAppletsOrderTransactionDalMapper;

    /**
     * @Description 查询交易趋势曲线图
     * @param condition
     * @return 结果
     */
    public ScenicTransactionTrendResultDTO queryTransactionTrend(ScenicTransactionTrendCondition condition) {
        Date beginDate = condition.getBeginDate();
        Date endDate = condition.getEndDate();
        List<ScenicTransactionTrendDTO> trendList = scenicAppletsOrderTransactionDalMapper.selectTransactionTrend(condition);
        ScenicTransactionTrendResultDTO result =  new ScenicTransactionTrendResultDTO();
        result.setDataDateList(new ArrayList<>());
        result.setPayAmountList(new ArrayList<BigDecimal>());
        result.setPrePayAmountList(new ArrayList<BigDecimal>());
        // One slot is built per day, from beginDate up to but excluding endDate. Each slot starts
        // at zero and is overwritten by the first mapper row whose dataDate equals that day to the
        // millisecond. Example: with begin D, end D+3 and one row for D+1 with pay 50, the dates
        // are [D, D+1, D+2] and pay is [0, 50, 0].
        while(beginDate.before(endDate)){
            result.getDataDateList().add(DateUtils.parseDate(beginDate));
            result.getPayAmountList().add(BigDecimal.ZERO);
            result.getPrePayAmountList().add(BigDecimal.ZERO);
            for(ScenicTransactionTrendDTO sd : trendList){
                if (beginDate.compareTo(sd.getDataDate())==0){
                    // Replaces the zero just added for this day. The break keeps the first
                    // matching row if the mapper returns more than one row for the same day.
                    result.getPayAmountList().set(result.getPayAmountList().size()-1,sd.getPayAmount());
                    result.getPrePayAmountList().set(result.getPrePayAmountList().size()-1,sd.getPrePayAmount());
                    break;
                }
            }
            // Only the local beginDate is reassigned. The loop stops once the stepped date is no
            // longer before endDate.
            beginDate= DateUtils.dateOperation(1, "day",beginDate);
        }
        // The "yesterday" figures are the last slot, which is the day just before endDate (D+2 in
        // the example above, so 0). beginDate must be before endDate: otherwise the lists stay
        // empty and this get throws IndexOutOfBoundsException.
        result.setYesterdayPayAmount(result.getPayAmountList().get(result.getPayAmountList().size()-1));
        result.setYesterdayPrePayAmount(result.getPrePayAmountList().get(result.getPrePayAmountList().size()-1));
        return result;
    }

    /**
     *  @Description 查询交易记录分页
     * @param condition
     * @return PagingResult
     */
    public PagingResult<ScenicAppletsOrderTransFlowDto> queryTransactionPage(TransFlowOrderPageCondition condition){
        // A null merchant id fails with NullPointerException before any query runs.
        Objects.requireNonNull(condition.getMerchantId(),"商户id不能为空");
        PagingResult<ScenicAppletsOrderTransFlowDto> result = new PagingResult<ScenicAppletsOrderTransFlowDto>(condition.getPageNumber(),condition.getPageSize());
        // The count comes first so that an empty result skips the page query. When the count is
        // zero, items is an empty list.
        int total = scenicAppletsOrderTransactionDalMapper.countTransaction(condition);
        result.setTotal(total);
        List<ScenicAppletsOrderTransFlowDto> list = new ArrayList<>();
        if(total > 0){
            list =  scenicAppletsOrderTransactionDalMapper.selectTransactionPage(condition);
        }
        result.setItems(list);
        return  result;
    }

    /**
     *@Description 订单交易流水记录查询
     *@param orderNum
     * @return ScenicAppletsOrderTransFlowDto
     */
    public ScenicAppletsOrderTransFlowDto queryOrderTransByOrderNum(String orderNum){
        return scenicAppletsOrderTransactionDalMapper.selectOrderTransByOrderNum(orderNum);
    }

    /**
     * 查询预约订单信息
     * @param paramer
     * @return
     */
    public ScenicOrderTransactionSumDTO selectOrderTransactionSum(ScenicOrderTransactionSumCondition paramer) throws Exception {
        Integer result1 = 0;

        try{
            // The bounds are defaulted only when both are null. Both are then set to midnight of
            // yesterday in the default time zone, so the range is a single day. A single missing
            // bound is passed on as null.
            if(paramer.getBeginDate()==null&&paramer.getEndDate()==null){
                String time = getYesterDayTime();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                paramer.setBeginDate(sdf.parse(time));
                paramer.setEndDate(sdf.parse(time));

            }
        }catch (Exception e){
            // A parse failure is only printed. The query still runs with whatever dates the
            // condition already holds.
            e.printStackTrace();
        }
        // The mapper returns count rows that carry an order status, and each row is mapped onto
        // the DTO by its status code.
        List<ScenicOrderTransactionCountDTO> result = scenicAppletsOrderTransactionDalMapper.selectOrderNum(paramer);
        ScenicOrderTransactionSumDTO resultDto = new ScenicOrderTransactionSumDTO();
        if(result.size()>0){
            for(int i=0;i<result.size();i++){
                ScenicOrderTransactionCountDTO scenicOrderTransactionCountDTO = result.get(i);
                if(scenicOrderTransactionCountDTO.getStatus()!=null){
                    // Only codes 1, 2, 3, 4 and 6 fill a sum. A null or any other code is ignored,
                    // and sums with no row keep the DTO's default. If a code repeats, the later
                    // row's count overwrites the earlier one.
                    if(scenicOrderTransactionCountDTO.getStatus() == 1){
                        resultDto.setWaitOrderSum(scenicOrderTransactionCountDTO.getCountOrder());//待付的预约订单数
                    }else if(scenicOrderTransactionCountDTO.getStatus() == 2){
                        resultDto.setWaitReturnOrderSum(scenicOrderTransactionCountDTO.getCountOrder());//待退
                    }else if(scenicOrderTransactionCountDTO.getStatus() == 3){
                        resultDto.setWaitPayOrderSum(scenicOrderTransactionCountDTO.getCountOrder());//待结算
                    } else if(scenicOrderTransactionCountDTO.getStatus() == 4){
                        resultDto.setSucceedOrderSum(scenicOrderTransactionCountDTO.getCountOrder());//成功
                    }else if(scenicOrderTransactionCountDTO.getStatus() == 6){
                        resultDto.setOverdueOrderSum(scenicOrderTransactionCountDTO.getCountOrder());//已逾期
                    }

                }
            }
        }

        return resultDto;
    }
    /**
     * 查询预约订单各个状态下的结算总额
     * @param paramer
     * @return
     */
    public ScenicAccountingSumDTO ScenicAccountingSum(ScenicOrderTransactionSumCondition paramer) throws Exception {
        try{

            // Uses the same defaulting as selectOrderTransactionSum, so the caller's condition is
            // changed when both dates are null.
            if(paramer.getBeginDate()==null&&paramer.getEndDate()==null){
                String time = getYesterDayTime();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                paramer.setBeginDate(sdf.parse(time));
                paramer.setEndDate(sdf.parse(time));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The settlement totals come back from the mapper as a single DTO, returned unchanged.
        ScenicAccountingSumDTO result = scenicAppletsOrderTransactionDalMapper.sumScenicAccounting(paramer);
        return result;
    }
    public  String getYesterDayTime(){
        // Subtracts a fixed 86,400,000 ms (24 hours) from the current time and formats the result
        // as yyyy-MM-dd in the default time zone. Callers parse the string back to midnight of
        // that day.
        Date as = new Date(System.currentTimeMillis()-86400000L);
        SimpleDateFormat matter1 = new SimpleDateFormat("yyyy-MM-dd");
        String time = matter1.format(as);
        return time;
    }

}
