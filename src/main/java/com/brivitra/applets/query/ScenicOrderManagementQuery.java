/*
 * Serves scenic-order management queries for an agent: order pages and exports, a single order's
 * detail, finance pages and exports, and amount sums. Each query is scoped to the merchants that
 * agent may see. Every public entry point first reads the agent's level through the mapper, then
 * hands off to one of three variants. The QuDao variant uses the agent's own merchant ids, YunYin
 * also gathers merchants under its child agents, and FuWu queries with no merchant scope. The
 * chosen merchant ids are written into the caller's condition object before the mapper queries
 * run, so the condition is changed in place. Raw mapper rows are turned into display DTOs by
 * transformData, transformGoodsData and formtData, which replace status codes with enum texts.
 */
package com.brivitra.applets.query;

import com.brivitra.applets.dal.mapper.ScenicOrderManageMapper;
import com.brivitra.applets.query.condition.ScenicFinanceCountCondition;
import com.brivitra.applets.query.condition.ScenicManageAmountSumCondition;
import com.brivitra.applets.query.condition.ScenicOrderManagePageParamer;
import com.brivitra.applets.query.dto.ScenicAplieyOrderDTO;
import com.brivitra.applets.query.dto.ScenicAplieyOrderDetailDTO;
import com.brivitra.applets.query.dto.ScenicFinanceCountPageDTO;
import com.brivitra.applets.query.dto.ScenicFinanceCountPageDataDTO;
import com.brivitra.applets.query.dto.ScenicFinanicSumDTO;
import com.brivitra.applets.query.dto.ScenicGoodsDataDTO;
import com.brivitra.applets.query.dto.ScenicGoodsDetailDTO;
import com.brivitra.applets.query.dto.ScenicOrderManageDTO;
import com.brivitra.applets.query.dto.ScenicOrderManageDetailDTO;
import com.brivitra.applets.query.dto.ScenicOrderManageDetailDataDTO;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.domain.applets.exception.ScenicAppletsOrderNotExistException;
import com.brivitra.domain.applets.model.AliOrderFundType;
import com.brivitra.domain.applets.model.GoodsRentStatus;
import com.brivitra.domain.applets.model.ScenicAppletsOrderCloseType;
import com.brivitra.domain.applets.model.ScenicAppletsOrderSecStatus;
import com.brivitra.domain.applets.model.ScenicAppletsOrderStatus;
import com.brivitra.domain.applets.model.ScenicAppletsPayStatus;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * A Spring component whose only state is the injected mapper, so calls share no data through
 * fields; they do share the condition objects that callers pass in.
 */
@Component
public class ScenicOrderManagementQuery {
    private static final Logger log = LoggerFactory.getLogger(ScenicOrderManagementQuery.class);

    /**
     * The single data source: every count, page, detail, id lookup and sum in this class is
     * delegated to it.
     */
    @Autowired
    private ScenicOrderManageMapper scenicOrderManageMapper;

    /**
     * 查询景区预约 订单管理分页列表
     * @param paramer 搜索条件
     * @param agentId 代理商id
     * @return
     */
    public PagingResult<ScenicOrderManageDTO> selectScenicOrderManageData(ScenicOrderManagePageParamer paramer, Long agentId){
        // Level dispatch: 0 goes to the QuDao variant, 1 and 2 both go to YunYin, and 10 goes to
        // FuWu. The switch unboxes the Integer, so a null level from the mapper raises
        // NullPointerException before any branch is chosen.
        Integer level = scenicOrderManageMapper.getAgentLevel(agentId);
        switch (level){
            case 0://渠道商       查询旗下商户数据
                return selectQuDaoScenicOrderManage(paramer,agentId);
            case 1://云音      查询旗下商户以及渠道商旗下商户数据
                return selectYunYinScenicOrderManage(paramer,agentId);
            case 2://云音        查询旗下商户以及渠道商旗下商户数据
               return selectYunYinScenicOrderManage(paramer,agentId);
            case 10://服务商
                return selectFuWuScenicOrderManage(paramer);
        }
        // Reached for any level that matches no case, for example 3, so callers must handle a null
        // result.
        return null;
    }

    /**
     * 渠道商
     */
    public PagingResult<ScenicOrderManageDTO> selectQuDaoScenicOrderManage(ScenicOrderManagePageParamer paramer, Long agentId){
        // Page number and size come straight from the condition. Total and items are set below
        // only when the agent has merchants, so an agent with none gets this object back as
        // constructed.
        PagingResult<ScenicOrderManageDTO> result = new PagingResult<>(paramer.getPageNumber(), paramer.getPageSize());
        // 查询代理商下的 属于自己的商家信息
        List<Long> merchantIdList = scenicOrderManageMapper.getMerchantIdData(agentId);
        if(merchantIdList != null && merchantIdList.size() > 0){
            // Mutates the caller's condition so that the count and page mapper queries filter on
            // these merchant ids.
            paramer.setMerchantIdList(merchantIdList);
            //查询分页总条数
            int total = scenicOrderManageMapper.countScenicOrderManageData(paramer);
            result.setTotal(total);
            //查询分页数据
            List<ScenicOrderManageDTO> list = new ArrayList<>();
            if(total > 0){
                 list = scenicOrderManageMapper.selectScenicOrderManageDataPage(paramer);
            }
            // Items are set only inside this branch, together with total.
            result.setItems(list);
        }
        return result;
    }

    /**
     * 服务商
     */
    public PagingResult<ScenicOrderManageDTO>  selectFuWuScenicOrderManage(ScenicOrderManagePageParamer paramer){
        // No merchant scope is set here, so the FuWu count and page queries run on whatever
        // filters the condition already carries.
        PagingResult<ScenicOrderManageDTO> result = new PagingResult<>(paramer.getPageNumber(), paramer.getPageSize());
        //查询分页总条数
        int total = scenicOrderManageMapper.countFuWuScenicOrderManageData(paramer);
        result.setTotal(total);
        //查询分页数据
        List<ScenicOrderManageDTO> list = new ArrayList<>();
        // Same count-then-page order as the other variants; a zero total skips the page query.
        if(total > 0){
            list = scenicOrderManageMapper.selectFuWuScenicOrderManageDataPage(paramer);
        }
        result.setItems(list);
        return result;
    }

    /**
     * 云音
     */
    public PagingResult<ScenicOrderManageDTO>  selectYunYinScenicOrderManage(ScenicOrderManagePageParamer paramer, Long agentId){
        PagingResult<ScenicOrderManageDTO> result = new PagingResult<>(paramer.getPageNumber(), paramer.getPageSize());
        //查询下级渠道商 id
        List<Long> qudaoAgentId = scenicOrderManageMapper.getQudaoAgentIdData(agentId);
        //查询属于自己的商家id
        List<Long> merchantIdList = new ArrayList<>();
        if(qudaoAgentId != null && qudaoAgentId.size() > 0){
            // Appends this agent to the list the mapper returned, so its own merchants are found
            // along with those of its children; the agent id is also passed on its own. Example:
            // children [7, 9] for agent 3 become [7, 9, 3].
            qudaoAgentId.add(agentId);
             merchantIdList = scenicOrderManageMapper.getGradingMerchantIdData(qudaoAgentId,agentId);
        }else{
             merchantIdList = scenicOrderManageMapper.getMerchantIdData(agentId);
        }
        // A null or empty merchant result leaves the page result without total or items, as in the
        // QuDao variant.
        if(merchantIdList != null && merchantIdList.size() > 0){
            paramer.setMerchantIdList(merchantIdList);
            //查询分页总条数
            int total = scenicOrderManageMapper.countScenicOrderManageData(paramer);
            result.setTotal(total);
            //查询分页数据
            List<ScenicOrderManageDTO> list = new ArrayList<>();
            if(total > 0){
                // Runs against the merged merchant scope written into the condition just above.
                list = scenicOrderManageMapper.selectScenicOrderManageDataPage(paramer);
            }
            result.setItems(list);
        }

        return result;
    }

    /**
     * 查询景区预约 订单管理 导出列表
     * @param paramer 搜索条件
     * @param agentId 代理商id
     * @return
     */
    public List<ScenicOrderManageDTO> scenicOrderManageDataExport(ScenicOrderManagePageParamer paramer, Long agentId){
        // Same level dispatch as the page query (0, then 1 or 2, then 10, otherwise null), but it
        // returns full lists for export instead of a page object.
        Integer level = scenicOrderManageMapper.getAgentLevel(agentId);
        switch (level){
            case 0://渠道商       查询旗下商户数据
                return exportSelectQuDaoScenicOrderManage(paramer,agentId);
            case 1://云音      查询旗下商户以及渠道商旗下商户数据
                return exportSelectYunYinScenicOrderManage(paramer,agentId);
            case 2://云音        查询旗下商户以及渠道商旗下商户数据
                return exportSelectYunYinScenicOrderManage(paramer,agentId);
            case 10://服务商
                return exportSelectFuWuScenicOrderManage(paramer);
        }
        return null;
    }

    /**
     * 渠道商 查询景区预约 订单管理导出数据
     */
    public List<ScenicOrderManageDTO> exportSelectQuDaoScenicOrderManage(ScenicOrderManagePageParamer paramer, Long agentId){
        // 查询代理商下的 属于自己的商家信息
        List<Long> merchantIdList = scenicOrderManageMapper.getMerchantIdData(agentId);
        // Starts empty, so an agent without merchants exports an empty list rather than null.
        List<ScenicOrderManageDTO> list = new ArrayList<>();
        if(merchantIdList != null && merchantIdList.size() > 0){
            // Export reuses the paged select query with the same scoped condition; no count is
            // taken first.
            paramer.setMerchantIdList(merchantIdList);
           //导出数据
           list  = scenicOrderManageMapper.selectScenicOrderManageDataPage(paramer);
        }
        return list ;
    }

    /**
     * 服务商   查询景区预约 订单管理导出数据
     */
    public List<ScenicOrderManageDTO> exportSelectFuWuScenicOrderManage(ScenicOrderManagePageParamer paramer){
        //导出数据
        List<ScenicOrderManageDTO> list = new ArrayList<>();
        // The empty list created above is replaced by the mapper's result, so this returns
        // whatever the mapper returns, with no merchant scope applied.
        list = scenicOrderManageMapper.selectFuWuScenicOrderManageDataPage(paramer);
        return list;
    }

    /**
     * 云音  查询景区预约 订单管理导出数据
     */
    public List<ScenicOrderManageDTO> exportSelectYunYinScenicOrderManage(ScenicOrderManagePageParamer paramer, Long agentId){
        //导出数据
        List<ScenicOrderManageDTO> list = new ArrayList<>();
        //查询下级渠道商 id
        List<Long> qudaoAgentId = scenicOrderManageMapper.getQudaoAgentIdData(agentId);
        //查询属于自己的商家id
        List<Long> merchantIdList = new ArrayList<>();
        if(qudaoAgentId != null && qudaoAgentId.size() > 0){
            // As in the YunYin page query, this agent is appended to its child list before the
            // grading merchant lookup.
            qudaoAgentId.add(agentId);
            merchantIdList = scenicOrderManageMapper.getGradingMerchantIdData(qudaoAgentId,agentId);
        }else{
           merchantIdList = scenicOrderManageMapper.getMerchantIdData(agentId);
        }
        // The export query runs only when the merchant set is non-empty; otherwise the initial
        // empty list is returned.
        if(merchantIdList != null && merchantIdList.size() > 0){
            paramer.setMerchantIdList(merchantIdList);
            //导出数据
            list  = scenicOrderManageMapper.selectScenicOrderManageDataPage(paramer);
        }
        return list;
    }

    /**
     * 查询景区预约订单 详情列表 数据接口
     * @param orderId
     * @return
     */
    public ScenicOrderManageDetailDTO selectOrderManageDataDetail(Long orderId){
        // Builds the detail view in three steps: load the order row, then look up its goods and
        // its Alipay order by keys read from that row, then convert the row and attach both parts.
        log.info("[ 订单ID ]"+orderId);
        //最终封装数据
        ScenicOrderManageDetailDTO scenicOrderManage = new ScenicOrderManageDetailDTO();
        //商品数据
        List<ScenicGoodsDataDTO> goodsDataDTOList = new ArrayList<>();
        try {
            //查询订单详情数据
            ScenicOrderManageDetailDataDTO scenicOrderManageDetailDTO = scenicOrderManageMapper.selectOrderManageDataDetail(orderId);
            // A missing order raises ScenicAppletsOrderNotExistException, which the catch below
            // logs and rethrows to the caller.
            if(scenicOrderManageDetailDTO == null){
                throw new ScenicAppletsOrderNotExistException();
            }
            //根据orderid 查询 商品信息
            if(scenicOrderManageDetailDTO.getOrderId() != null){
                // Goods are looked up by the order id read from the loaded row, not by the orderId
                // argument; a null id in the row leaves the goods list empty.
                List<ScenicGoodsDetailDTO> goodsData = scenicOrderManageMapper.selectOrderGoodsData(scenicOrderManageDetailDTO.getOrderId());
                if(goodsData != null && goodsData.size() > 0){
                     //格式化商品数据
                    goodsDataDTOList = transformGoodsData(goodsData);
                }
            }
            //根据alipayorder 查询 支付宝订单信息
            ScenicAplieyOrderDTO resultAplieyData = new ScenicAplieyOrderDTO();
            // The Alipay part starts as an empty DTO and is attached even when the order has no
            // Alipay key or no Alipay row is found, so the detail always carries an Alipay object.
            if(scenicOrderManageDetailDTO.getAlipayOrder() != null){
               ScenicAplieyOrderDetailDTO alipayData = scenicOrderManageMapper.selectAlipayOrderDetail(scenicOrderManageDetailDTO.getAlipayOrder());
               if(alipayData != null){
                   // Source and target names differ: orderMoney is copied to oughtToMoney, payTime
                   // to payDate and waitMoney to waitPay. Each field is copied only when it is
                   // non-null.
                   if(alipayData.getAlipayOrderNum() != null){
                       resultAplieyData.setAlipayOrderNum(alipayData.getAlipayOrderNum());
                   }
                   if(alipayData.getDealDate() != null){
                       resultAplieyData.setDealDate(alipayData.getDealDate());
                   }
                   if(alipayData.getOrderMoney() != null){
                       resultAplieyData.setOughtToMoney(alipayData.getOrderMoney());
                   }
                   if(alipayData.getPayTime() != null){
                       resultAplieyData.setPayDate(alipayData.getPayTime());
                   }
                   if(alipayData.getRealityMoney() != null){
                       resultAplieyData.setRealityMoney(alipayData.getRealityMoney());
                   }
                   if(alipayData.getWaitMoney() != null){
                       resultAplieyData.setWaitPay(alipayData.getWaitMoney());
                   }
               }
            }
            //格式化 订单数据
             scenicOrderManage = transformData(scenicOrderManageDetailDTO);
            //组合数据
            if(goodsDataDTOList != null && goodsDataDTOList.size() > 0 ){
                // Goods are attached only when at least one row was found; otherwise the goods
                // list keeps whatever the fresh DTO from transformData holds.
                scenicOrderManage.setGoodsList(goodsDataDTOList);
            }
            if(resultAplieyData != null){
                scenicOrderManage.setAlipayData(resultAplieyData);

            }
        }catch (Exception e){
            // Logs the order id and message at info level, then rethrows the same exception
            // unchanged, so callers see its original type.
            log.info("[ 订单ID查询订单详情异常信息 ][ 订单ID" + orderId + "]"+e.getMessage());
            throw e;
        }

        return scenicOrderManage;
    }

    /**
     * 对订单数据进行格式化
     * @param parame
     * @return
     */
    public ScenicOrderManageDetailDTO transformData(ScenicOrderManageDetailDataDTO parame){
       // Copies each non-null field of the row into a new detail DTO and leaves null fields unset.
       // Code fields are replaced by texts looked up in domain enums.
       ScenicOrderManageDetailDTO result = new ScenicOrderManageDetailDTO();
        if(parame.getOrderNum() != null){
            result.setOrderNum(parame.getOrderNum());
        }
        if(parame.getOrderStatus() != null){
            // The numeric status is narrowed with byteValue before the ScenicAppletsOrderStatus
            // lookup, and the enum's value field becomes the displayed status.
            result.setOrderStatus(ScenicAppletsOrderStatus.getOrderStatus(parame.getOrderStatus().byteValue()).value);
        }
        if(parame.getOrderSecStatus() != null ){
            result.setOrderSecStatus(ScenicAppletsOrderSecStatus.getOrderSecStatus(parame.getOrderSecStatus().byteValue()).value);
        }
        if(parame.getCreateTime() != null){
            result.setCreateTime(parame.getCreateTime());
        }
        if(parame.getStroeName() != null){
            result.setStroeName(parame.getStroeName());
        }
        if(parame.getOrderType() != null){
            // The order type is not narrowed: the raw value is passed to AliOrderFundType.getType,
            // and the enum's name field is stored.
            result.setOrderType(AliOrderFundType.getType(parame.getOrderType()).name);
        }
        if(parame.getOrderDesc() != null){
            result.setOrderDesc(parame.getOrderDesc());
        }
        if(parame.getRentGoodsTime() != null){
            result.setRentGoodsTime(parame.getRentGoodsTime());
        }
        if(parame.getCloseTime() != null){
            result.setCloseTime(parame.getCloseTime());
        }
        if(parame.getRentStoreName() != null){
            result.setRentStoreName(parame.getRentStoreName());
        }
        if(parame.getOffCause() != null){
            // The close cause is stored as the ScenicAppletsOrderCloseType value text, not as the
            // code.
            result.setOffCause(ScenicAppletsOrderCloseType.getCloseType(parame.getOffCause()).value);
        }
        if(parame.getRentUserName() != null){
            result.setRentUserName(parame.getRentUserName());
        }
        if(parame.getRemindReturnTime() != null){
            result.setRemindReturnTime(parame.getRemindReturnTime());
        }
        if(parame.getOughtToReturnTime() != null){
            result.setOughtToReturnTime(parame.getOughtToReturnTime());
        }
        if(parame.getOverdueTime() != null){
            result.setOverdueTime(parame.getOverdueTime());
        }
        if(parame.getReturnStore() != null){
            result.setReturnStore(parame.getReturnStore());
        }
        if(parame.getReturnUser() != null){
            result.setReturnUser(parame.getReturnUser());
        }
        if(parame.getSumAmout() != null){
            result.setSumAmout(parame.getSumAmout());
        }
        if(parame.getSumRent() != null){
            result.setSumRent(parame.getSumRent());
        }
        if(parame.getDamageAmout() != null){
            result.setDamageAmout(parame.getDamageAmout());
        }
        if(parame.getTouristName() != null){
            result.setTouristName(parame.getTouristName());
        }
        if(parame.getTouristPhone() != null){
            result.setTouristPhone(parame.getTouristPhone());
        }

        // The row's order id and Alipay order key, which selectOrderManageDataDetail uses for its
        // lookups, are not copied into the result.
        return  result;
    }

    /**
     * 商品数据转换
     * @param list
     * @return
     */
    public List<ScenicGoodsDataDTO> transformGoodsData(List<ScenicGoodsDetailDTO> list){
        // Produces one output DTO per input row, in the same order, and leaves null fields unset.
        // The list must not be null; the detail query calls this only with a non-empty list.
        List<ScenicGoodsDataDTO> goodsDataDTOList = new ArrayList<>();
        for(int i = 0 ; i < list.size() ; i ++){
            ScenicGoodsDetailDTO scenicGoodsDetailDTO = list.get(i);
            ScenicGoodsDataDTO scenicGoodsDataDTO = new ScenicGoodsDataDTO();
            if(scenicGoodsDetailDTO.getGoodsAmout() != null){
                scenicGoodsDataDTO.setGoodsAmout(scenicGoodsDetailDTO.getGoodsAmout());
            }
            if(scenicGoodsDetailDTO.getGoodsName() != null){
                scenicGoodsDataDTO.setGoodsName(scenicGoodsDetailDTO.getGoodsName());
            }
            if(scenicGoodsDetailDTO.getGoodsNumber() != null){
                scenicGoodsDataDTO.setGoodsNumber(scenicGoodsDetailDTO.getGoodsNumber());
            }
            if(scenicGoodsDetailDTO.getOrderGoodsMag() != null){
                scenicGoodsDataDTO.setOrderGoodsMag(scenicGoodsDetailDTO.getOrderGoodsMag());
            }
            if(scenicGoodsDetailDTO.getRentStatus() != null){
                // A rent status code of 1 is stored as the literal "1" rather than a text. Any
                // other code, for example 2, is stored as the status text of
                // GoodsRentStatus.getRentStatus(2).
                if(scenicGoodsDetailDTO.getRentStatus().byteValue() == 1){
                    scenicGoodsDataDTO.setRentStatus("1");
                }else {
                    scenicGoodsDataDTO.setRentStatus(GoodsRentStatus.getRentStatus(scenicGoodsDetailDTO.getRentStatus()).getStatusText());
                }

            }
            if(scenicGoodsDetailDTO.getRentAmount() != null){
                scenicGoodsDataDTO.setRentAmount(scenicGoodsDetailDTO.getRentAmount());
            }
            if(scenicGoodsDetailDTO.getUnit() != null){
                scenicGoodsDataDTO.setUnit(scenicGoodsDetailDTO.getUnit());
            }
            if(scenicGoodsDetailDTO.getUnitType() != null){
                scenicGoodsDataDTO.setUnitType(scenicGoodsDetailDTO.getUnitType());
            }
            goodsDataDTOList.add(scenicGoodsDataDTO);
        }
        return goodsDataDTOList;
    }

    /**
     * BCRM 财务管理分页查询
     * @param paramer
     * @param agentId
     * @return
     */
    public  PagingResult<ScenicFinanceCountPageDataDTO> selectFinanicCountPage(ScenicFinanceCountCondition paramer,Long agentId){
        // Logs the whole condition through toString before dispatching; the level mapping is the
        // same as for the order queries, and unmatched levels return null.
        log.info("[ BCRM财务管理分页查询 ]"+paramer.toString());
        Integer level = scenicOrderManageMapper.getAgentLevel(agentId);
        switch (level){
            case 0://渠道商       查询旗下商户数据
                return  selectQuDaoFinanicCountPage(paramer,agentId);
            case 1://云音      查询旗下商户以及渠道商旗下商户数据
                return  selectYunYinFinanicCountPage(paramer,agentId);
            case 2://云音        查询旗下商户以及渠道商旗下商户数据
                return  selectYunYinFinanicCountPage(paramer,agentId);
            case 10://服务商
                return  selectFuWuFinanicCountPage(paramer);
        }
        return null;
    }

    /**
     * BCRM 渠道商 财务管理分页列表查询
     */
    public PagingResult<ScenicFinanceCountPageDataDTO>  selectQuDaoFinanicCountPage(ScenicFinanceCountCondition paramer,Long agentId){
        // The page result is built the same way as in the order page: total and items are set only
        // when the agent has merchants.
        PagingResult<ScenicFinanceCountPageDataDTO> result = new PagingResult<>(paramer.getPageNumber(), paramer.getPageSize());
        // 查询代理商下的 属于自己的商家信息
        List<Long> merchantIdList = scenicOrderManageMapper.getMerchantIdData(agentId);
        if(merchantIdList != null && merchantIdList.size() > 0){
            paramer.setMerchantIdList(merchantIdList);
            //查询分页总条数
            int total = scenicOrderManageMapper.countScenicFinanicCount(paramer);
            result.setTotal(total);
            //查询分页数据
            List<ScenicFinanceCountPageDataDTO> list = new ArrayList<>();
            if(total > 0){
                // Finance rows are fetched only for a positive total and then converted by
                // formtData. If the fetch comes back empty despite that total, items stays an
                // empty list.
                List<ScenicFinanceCountPageDTO> Financelist = scenicOrderManageMapper.selectScenicFinanicData(paramer);
                if(Financelist != null && Financelist.size() > 0){
                    list = formtData(Financelist);
                }
            }
            result.setItems(list);
        }
        return result;
    }

    /**
     * BCRM 服务商分页数据
     */
    public PagingResult<ScenicFinanceCountPageDataDTO> selectFuWuFinanicCountPage(ScenicFinanceCountCondition paramer){
        // The FuWu finance page has no merchant scope; it counts, fetches and converts in that
        // order.
        PagingResult<ScenicFinanceCountPageDataDTO> result = new PagingResult<>(paramer.getPageNumber(), paramer.getPageSize());
        //查询分页总条数
        int total = scenicOrderManageMapper.countFuWuScenicFinanicCount(paramer);
        result.setTotal(total);
        //查询分页数据
        List<ScenicFinanceCountPageDataDTO> list = new ArrayList<>();
        if(total > 0){
            List<ScenicFinanceCountPageDTO> Financelist = scenicOrderManageMapper.selectFuWuScenicFinanicData(paramer);
            if(Financelist != null && Financelist.size() > 0){
                list = formtData(Financelist);
            }
        }
        result.setItems(list);
        return result;
    }

    /**
     * BCRM 云音  财务管理分页数据
     */
    public PagingResult<ScenicFinanceCountPageDataDTO>  selectYunYinFinanicCountPage(ScenicFinanceCountCondition paramer, Long agentId){
        PagingResult<ScenicFinanceCountPageDataDTO> result = new PagingResult<>(paramer.getPageNumber(), paramer.getPageSize());
        // The items list is created before the scope lookup, so an agent with merchants and a zero
        // total gets an empty list as items.
        List<ScenicFinanceCountPageDataDTO> list = new ArrayList<>();
        //查询下级渠道商 id
        List<Long> qudaoAgentId = scenicOrderManageMapper.getQudaoAgentIdData(agentId);
        //查询属于自己的商家id
        List<Long> merchantIdList = new ArrayList<>();
        if(qudaoAgentId != null && qudaoAgentId.size() > 0){
            // Same self-append as the other YunYin variants, so this agent's own merchants join
            // those of its children.
            qudaoAgentId.add(agentId);
            merchantIdList = scenicOrderManageMapper.getGradingMerchantIdData(qudaoAgentId,agentId);
        }else{
            merchantIdList = scenicOrderManageMapper.getMerchantIdData(agentId);
        }
        if(merchantIdList != null && merchantIdList.size() > 0){
            paramer.setMerchantIdList(merchantIdList);
            //查询分页总条数
            int total = scenicOrderManageMapper.countScenicFinanicCount(paramer);
            result.setTotal(total);
            //查询分页数据
            if(total > 0){
                List<ScenicFinanceCountPageDTO> Financelist = scenicOrderManageMapper.selectScenicFinanicData(paramer);
                if(Financelist != null && Financelist.size() > 0){
                   list = formtData(Financelist);
                }
            }
            result.setItems(list);
        }
        return result;
    }

    /**
     * 制定返回 类型
     * @param list
     * @return
     */
    public List<ScenicFinanceCountPageDataDTO> formtData(List<ScenicFinanceCountPageDTO> list){
        // Produces one output row per input row, in order, and leaves null fields unset. The order
        // id becomes a String id; for example, 1024 becomes "1024".
        List<ScenicFinanceCountPageDataDTO> financeList = new ArrayList<>();
        for(int i = 0 ; i < list.size() ; i ++){
            ScenicFinanceCountPageDTO scenicFinanceCountPageDTO = list.get(i);
            ScenicFinanceCountPageDataDTO scenicFinanceCountPageDataDTO = new ScenicFinanceCountPageDataDTO();
            if(scenicFinanceCountPageDTO.getOrderId() != null){
                scenicFinanceCountPageDataDTO.setId(String.valueOf(scenicFinanceCountPageDTO.getOrderId()));
            }
            if(scenicFinanceCountPageDTO.getAlipayOrderNum() != null){
                scenicFinanceCountPageDataDTO.setAlipayOrderNum(scenicFinanceCountPageDTO.getAlipayOrderNum());
            }
            if(scenicFinanceCountPageDTO.getOrderNum() != null){
                scenicFinanceCountPageDataDTO.setOrderNum(scenicFinanceCountPageDTO.getOrderNum());
            }
            if(scenicFinanceCountPageDTO.getCreateTime() != null){
                scenicFinanceCountPageDataDTO.setCreateTime(scenicFinanceCountPageDTO.getCreateTime());
            }
            if(scenicFinanceCountPageDTO.getMerchantName() != null){
                scenicFinanceCountPageDataDTO.setMerchantName(scenicFinanceCountPageDTO.getMerchantName());
            }
            if(scenicFinanceCountPageDTO.getRealityMoney() != null){
                scenicFinanceCountPageDataDTO.setRealityMoney(scenicFinanceCountPageDTO.getRealityMoney());
            }
            if(scenicFinanceCountPageDTO.getShouldMoney() != null){
                scenicFinanceCountPageDataDTO.setShouldMoney(scenicFinanceCountPageDTO.getShouldMoney());
            }
            if(scenicFinanceCountPageDTO.getWaitPay() != null){
                scenicFinanceCountPageDataDTO.setWaitPay(scenicFinanceCountPageDTO.getWaitPay());
            }
            if(scenicFinanceCountPageDTO.getOrderStatus() != null){
                // The order status is narrowed to a byte and replaced by the
                // ScenicAppletsPayStatus value text, whereas the detail view looks statuses up in
                // ScenicAppletsOrderStatus.
                scenicFinanceCountPageDataDTO.setOrderStatus(ScenicAppletsPayStatus.getPayStatus(scenicFinanceCountPageDTO.getOrderStatus().byteValue()).value);
            }
            financeList.add(scenicFinanceCountPageDataDTO);
        }
        return financeList;
    }

    /**
     * BCRM 金额统计
     * @param paramer
     * @param agentId
     * @return
     */
    public ScenicFinanicSumDTO selectScenicFinanicSum(ScenicManageAmountSumCondition paramer, Long agentId){
        // Amount-sum dispatch with the same level mapping; unmatched levels return null.
        Integer level = scenicOrderManageMapper.getAgentLevel(agentId);
        switch (level){
            case 0://渠道商       查询旗下商户数据
                return selectQuDaoScenicFinanicSum(paramer,agentId);
            case 1://云音      查询旗下商户以及渠道商旗下商户数据
                return selectYunYinScenicFinanicSum(paramer,agentId);
            case 2://云音        查询旗下商户以及渠道商旗下商户数据
                return selectYunYinScenicFinanicSum(paramer,agentId);
            case 10://服务商
                return selectFuWuScenicFinanicSum(paramer);
        }
        return null;
    }
    /**
     * 渠道商      BCRM 金额统计
     */
    public ScenicFinanicSumDTO selectQuDaoScenicFinanicSum(ScenicManageAmountSumCondition paramer,Long agentId){
        log.info("[ BCRM财务管理金额统计 ]"+paramer.toString());
        // Starts as an empty DTO, so an agent with no merchants gets an empty sum object rather
        // than null; with merchants, the mapper's sum replaces it.
        ScenicFinanicSumDTO result = new ScenicFinanicSumDTO();
        // 查询代理商下的 属于自己的商家信息
        List<Long> merchantIdList = scenicOrderManageMapper.getMerchantIdData(agentId);
        if(merchantIdList != null && merchantIdList.size() > 0){
            // The sum query reads this merchant list from the condition, so it must be set before
            // the call.
            paramer.setMerchantIdList(merchantIdList);
            result = scenicOrderManageMapper.selectScenicFinanicSum(paramer);
        }
        return result;
    }

    /**
     * 云音     BCRM 金额统计
     */
    public ScenicFinanicSumDTO selectYunYinScenicFinanicSum(ScenicManageAmountSumCondition paramer, Long agentId){
        log.info("[ BCRM财务管理金额统计 ]"+paramer.toString());
        // Same as the QuDao sum, except that the merchant scope comes from the child agents plus
        // this agent.
        ScenicFinanicSumDTO result = new ScenicFinanicSumDTO();
        //查询下级渠道商 id
        List<Long> qudaoAgentId = scenicOrderManageMapper.getQudaoAgentIdData(agentId);
        //查询属于自己的商家id
        List<Long> merchantIdList = new ArrayList<>();
        if(qudaoAgentId != null && qudaoAgentId.size() > 0){
            // Self-append before the grading lookup, as in the other YunYin variants.
            qudaoAgentId.add(agentId);
            merchantIdList = scenicOrderManageMapper.getGradingMerchantIdData(qudaoAgentId,agentId);
        }else{
            merchantIdList = scenicOrderManageMapper.getMerchantIdData(agentId);
        }
        if(merchantIdList != null && merchantIdList.size() > 0){
            paramer.setMerchantIdList(merchantIdList);
            result = scenicOrderManageMapper.selectScenicFinanicSum(paramer);
        }
        return result;
    }
    /**
     * 服务     BCRM 金额统计
     */
    public ScenicFinanicSumDTO selectFuWuScenicFinanicSum(ScenicManageAmountSumCondition paramer){
        log.info("[ BCRM财务管理金额统计 ]"+paramer.toString());
        // The fresh DTO is overwritten at once, so this returns exactly what the mapper's FuWu sum
        // returns, with no merchant scope.
        ScenicFinanicSumDTO result = new ScenicFinanicSumDTO();
        result = scenicOrderManageMapper.selectFuWuScenicFinanicSum(paramer);
        return result;
    }

    /**
     * BCRM 财务管理 数据导出
     * @param paramer
     * @param agentId
     * @return
     */
    public List<ScenicFinanceCountPageDTO> selectFinanicCountExport (ScenicFinanceCountCondition paramer, Long agentId){
        // Export dispatch that returns raw finance rows without passing them through formtData, so
        // the status stays a code and the order id keeps its original type.
        Integer level = scenicOrderManageMapper.getAgentLevel(agentId);
        switch (level){
            case 0://渠道商       查询旗下商户数据
                return exportSelectQuDaoFinanicCount(paramer,agentId);
            case 1://云音      查询旗下商户以及渠道商旗下商户数据
                return exportSelectYunYinFinanicCount(paramer,agentId);
            case 2://云音        查询旗下商户以及渠道商旗下商户数据
                return exportSelectYunYinFinanicCount(paramer,agentId);
            case 10://服务商
                return exportSelectFuWuFinanicCount(paramer);
        }
        return null;

    }

    /**
     * 渠道     BCRM 财务管理 数据导出
     */
    public List<ScenicFinanceCountPageDTO> exportSelectQuDaoFinanicCount(ScenicFinanceCountCondition paramer, Long agentId){
        // Empty-list default for agents without merchants.
        List<ScenicFinanceCountPageDTO> list = new ArrayList<>();
        // 查询代理商下的 属于自己的商家信息
        List<Long> merchantIdList = scenicOrderManageMapper.getMerchantIdData(agentId);
        if(merchantIdList != null && merchantIdList.size() > 0){
            paramer.setMerchantIdList(merchantIdList);
           // Reuses the finance page select with the scoped condition; no count is taken first.
           list = scenicOrderManageMapper.selectScenicFinanicData(paramer);
        }
        return list;
    }
    /**
     * 云音     BCRM 财务管理 数据导出
     */
    public List<ScenicFinanceCountPageDTO> exportSelectYunYinFinanicCount(ScenicFinanceCountCondition paramer, Long agentId){
        List<ScenicFinanceCountPageDTO> list = new ArrayList<>();
        //查询下级渠道商 id
        List<Long> qudaoAgentId = scenicOrderManageMapper.getQudaoAgentIdData(agentId);
        //查询属于自己的商家id
        List<Long> merchantIdList = new ArrayList<>();
        if(qudaoAgentId != null && qudaoAgentId.size() > 0){
            // Self-append before the grading lookup, so this agent's own merchants are exported
            // too.
            qudaoAgentId.add(agentId);
            merchantIdList = scenicOrderManageMapper.getGradingMerchantIdData(qudaoAgentId,agentId);
        }else{
            merchantIdList = scenicOrderManageMapper.getMerchantIdData(agentId);
        }
        if(merchantIdList != null && merchantIdList.size() > 0){
            paramer.setMerchantIdList(merchantIdList);
            list = scenicOrderManageMapper.selectScenicFinanicData(paramer);
        }
        return list;
    }
    /**
     * 服务商     BCRM 财务管理 数据导出
     */
    public List<ScenicFinanceCountPageDTO> exportSelectFuWuFinanicCount(ScenicFinanceCountCondition paramer){
        List<ScenicFinanceCountPageDTO> list = new ArrayList<>();
        // Unscoped; the mapper's list is returned directly, replacing the empty list created
        // above.
        list = scenicOrderManageMapper.selectFuWuScenicFinanicData(paramer);
        return list;
    }
}
