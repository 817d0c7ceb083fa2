/*
 * Reads scenic rental orders for the admin pages, the user's applet and the receipt printer, and
 * turns the results of the injected order mapper into those shapes. Every method hands its SQL to
 * that mapper and then fills in gaps, defaults and computed values. The trend methods fold per-day
 * rows into parallel date and count lists. The paging methods run a count query first and fetch
 * rows only when it is positive. The detail methods overlay confirmed or live-computed rent, and
 * two methods write into the condition object they are given.
 */
package com.brivitra.applets.query;

import com.brivitra.applets.dal.mapper.ScenicAppletsOrderDalMapper;
import com.brivitra.applets.dal.model.ScenicAppletsOrderDetail;
import com.brivitra.applets.dal.model.ScenicAppletsOrderList;
import com.brivitra.applets.dal.model.ScenicAppletsOrderMerchantContactInfo;
import com.brivitra.applets.dal.model.ScenicOrderDetail;
import com.brivitra.applets.dal.model.ScenicOrderGoods;
import com.brivitra.applets.query.condition.AliUserOrderCondition;
import com.brivitra.applets.query.condition.ScenicAppletsOrderPageCondition;
import com.brivitra.applets.query.condition.ScenicOrderGoodsDetailPageCondition;
import com.brivitra.applets.query.condition.ScenicOrderGoodsPageCondition;
import com.brivitra.applets.query.condition.ScenicOrderGoodsTrendCondition;
import com.brivitra.applets.query.condition.ScenicOrderTrendCondition;
import com.brivitra.applets.query.dto.OrderGoodsDataDetailDTO;
import com.brivitra.applets.query.dto.OrderGoodsDetailDTO;
import com.brivitra.applets.query.dto.OrderGoodsMessageData;
import com.brivitra.applets.query.dto.ScenicAppletsOrderByAliUserIdDto;
import com.brivitra.applets.query.dto.ScenicAppletsOrderByUserDto;
import com.brivitra.applets.query.dto.ScenicAppletsOrderCountDto;
import com.brivitra.applets.query.dto.ScenicAppletsOrderDetailDto;
import com.brivitra.applets.query.dto.ScenicAppletsOrderGoodsDetailDto;
import com.brivitra.applets.query.dto.ScenicAppletsOrderGoodsInfoDTO;
import com.brivitra.applets.query.dto.ScenicOrderDetailDTO;
import com.brivitra.applets.query.dto.ScenicOrderExportDTO;
import com.brivitra.applets.query.dto.ScenicOrderGoodsDTO;
import com.brivitra.applets.query.dto.ScenicOrderGoodsDetailDTO;
import com.brivitra.applets.query.dto.ScenicOrderGoodsListDTO;
import com.brivitra.applets.query.dto.ScenicOrderGoodsTrendDTO;
import com.brivitra.applets.query.dto.ScenicOrderGoodsTrendResultDTO;
import com.brivitra.applets.query.dto.ScenicOrderInfoDTO;
import com.brivitra.applets.query.dto.ScenicOrderListDTO;
import com.brivitra.applets.query.dto.ScenicOrderTrendDTO;
import com.brivitra.applets.query.dto.ScenicOrderTrendResultDTO;
import com.brivitra.applets.query.dto.ScenicPrinterAppletsOrderGoodsDTO;
import com.brivitra.applets.query.dto.ScenicPrinterOrderGoodsDetailDTO;
import com.brivitra.commons.CJBeanUtils;
import com.brivitra.commons.DateUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.domain.applets.exception.ScenicAppletsOrderNotExistException;
import com.brivitra.domain.applets.model.ConfirmType;
import com.brivitra.domain.applets.model.GoodsRentStatus;
import com.brivitra.domain.applets.model.ProductType;
import com.brivitra.domain.applets.model.ScenicAppletsOrderStatus;
import com.brivitra.domain.applets.service.ScenicUploadFileService;
import com.brivitra.domain.applets.util.CollectionUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * @package com.brivitra.applets.query
 * @description 景区小程序订单Query
 */
@Component
public class ScenicAppletsOrderQuery {
    /**
     * Logs receipt lookups and rent computations that fail and are swallowed in the order detail
     * method.
     */
    private  static final Logger log = LoggerFactory.getLogger(ScenicAppletsOrderQuery.class);
    /**
     * The source of every database read in this class; no method here queries anything else.
     */
    private final ScenicAppletsOrderDalMapper scenicAppletsOrderDalMapper;

    /**
     * Used only to turn stored order picture references into download URLs for the user's order
     * list.
     */
    private final ScenicUploadFileService scenicUploadFileService;

    /**
     * Constructor injection keeps both collaborators final, so the component holds no mutable
     * state of its own.
     */
    @Autowired
    public ScenicAppletsOrderQuery(ScenicAppletsOrderDalMapper scenicAppletsOrderDalMapper,
                                   ScenicUploadFileService scenicUploadFileService) {
        this.scenicAppletsOrderDalMapper = scenicAppletsOrderDalMapper;
        this.scenicUploadFileService = scenicUploadFileService;
    }

    /**
     * 订单趋势查询
     *
     * @param condition 查询条件
     * @return 指定日期内租借订单趋势
     */
    public ScenicOrderTrendResultDTO queryOrderTrend(ScenicOrderTrendCondition condition) {
        // beginDate is a local cursor moved forward one day per pass, and the range is half-open,
        // so the end date itself gets no entry.
        Date beginDate = condition.getBeginDate();
        Date endDate = condition.getEndDate();
        //订单-全部订单数据
        List<ScenicOrderTrendDTO> allOrderList = scenicAppletsOrderDalMapper.selectAllOrderTrend(condition);
        //订单-逾期订单数据
        List<ScenicOrderTrendDTO> overdueOrderList = scenicAppletsOrderDalMapper.selectOverdueOrderTrend(condition);
        ScenicOrderTrendResultDTO result = new ScenicOrderTrendResultDTO();
        result.setDataDateList(new ArrayList<>());
        result.setAllOrderCountList(new ArrayList<>());
        result.setOverdueOrderCountList(new ArrayList<>());
        // Example: begin on the 1st and end on the 4th yields entries for the 1st, 2nd and 3rd
        // only, three slots in each of the three lists.
        for (; beginDate.before(endDate); beginDate = DateUtils.dateOperation(1, "day", beginDate)) {
            result.getDataDateList().add(DateUtils.parseDate(beginDate));
            // A zero is pushed for every day first, so days without a mapper row still show 0; the
            // loops below overwrite the last slot when a row matches.
            result.getAllOrderCountList().add(0);
            result.getOverdueOrderCountList().add(0);
            // Each day scans the whole row list, and compareTo needs identical instants, so a row
            // whose date carries a time of day never matches and that day stays 0.
            for (ScenicOrderTrendDTO sd : allOrderList) {
                if (beginDate.compareTo(sd.getDataDate()) == 0) {
                    result.getAllOrderCountList().set(result.getAllOrderCountList().size() - 1, sd.getAllOrderCount());
                    break;
                }
            }
            for (ScenicOrderTrendDTO sd : overdueOrderList) {
                if (beginDate.compareTo(sd.getDataDate()) == 0) {
                    result.getOverdueOrderCountList().set(result.getOverdueOrderCountList().size() - 1, sd.getOverdueOrderCount());
                    break;
                }
            }
        }
        // The last day of the half-open range is reported as yesterday. At least one day is
        // required, because an empty list makes get(-1) throw IndexOutOfBoundsException.
        result.setYesterdayAllOrderCount(result.getAllOrderCountList().get(result.getAllOrderCountList().size() - 1));
        result.setYesterdayOverdueOrderCount(result.getOverdueOrderCountList().get(result.getOverdueOrderCountList().size() - 1));
        return result;
    }

    /**
     * 订单租借商品查询
     *
     * @param condition 查询条件
     */
    public ScenicOrderGoodsTrendResultDTO queryOrderGoodsTrend(ScenicOrderGoodsTrendCondition condition) {
        ScenicOrderGoodsTrendResultDTO goodsTrendResult = new ScenicOrderGoodsTrendResultDTO();
        // Unlike the order trend, no gaps are filled here: each returned row becomes exactly one
        // entry, in the order the mapper returns them.
        List<ScenicOrderGoodsTrendDTO> goodsTrendList = scenicAppletsOrderDalMapper.selectOrderGoodsTrend(condition);
        List<String> dataDateList = new ArrayList<>();
        List<Integer> rentGoodsNumList = new ArrayList<>();
        List<Integer> unreturnGoodsNumList = new ArrayList<>();
        for (ScenicOrderGoodsTrendDTO goodsTrend : goodsTrendList) {
            dataDateList.add(goodsTrend.getDataDate());
            rentGoodsNumList.add(goodsTrend.getRentGoodsNum());
            unreturnGoodsNumList.add(goodsTrend.getUnreturnGoodsNum());
        }
        // The final row is taken as yesterday's figures, so an empty mapper result throws
        // IndexOutOfBoundsException here.
        ScenicOrderGoodsTrendDTO yesterdayGoodsTrend = goodsTrendList.get(goodsTrendList.size() - 1);
        goodsTrendResult.setYesterdayRentGoodsNum(yesterdayGoodsTrend.getRentGoodsNum());
        goodsTrendResult.setYesterdayUnreturnGoodsNum(yesterdayGoodsTrend.getUnreturnGoodsNum());
        goodsTrendResult.setDataDateList(dataDateList);
        goodsTrendResult.setRentGoodsNumList(rentGoodsNumList);
        goodsTrendResult.setUnreturnGoodsNumList(unreturnGoodsNumList);
        return goodsTrendResult;
    }

    /**
     * 订单租借商品分页管理
     *
     * @param condition 查询条件
     */
    public PagingResult<ScenicOrderGoodsListDTO> queryOrderGoodsPage(ScenicOrderGoodsPageCondition condition) {
        // Rows are fetched only when the count is positive; a null count is treated like zero.
        Integer total = scenicAppletsOrderDalMapper.countOrderGoodsPage(condition);
        PagingResult<ScenicOrderGoodsListDTO> pagingResult = new PagingResult<>();
        if (total == null || total <= 0) {
            pagingResult.setTotal(0);
            pagingResult.setItems(new ArrayList<>());
        } else {
            pagingResult.setTotal(total);
            pagingResult.setItems(scenicAppletsOrderDalMapper.selectOrderGoodsPage(condition));
        }
        // Only the first page gets a summary row at its head, covering all stores.
        if (condition.getPageNumber() == 1) {
            ScenicOrderGoodsListDTO goodsListDTO = scenicAppletsOrderDalMapper.selectMerchantScenicOrderGoods(condition);
            if (goodsListDTO == null) {
                goodsListDTO = new ScenicOrderGoodsListDTO();
            }
            // A null storeId marks the summary row; when the mapper returns nothing, an empty DTO
            // still carries the all-stores label.
            goodsListDTO.setStoreId(null);
            goodsListDTO.setStoreName("所有门店");
            pagingResult.getItems().add(0, goodsListDTO);
            // The total counts the summary row too, for example 7 stores give a total of 8.
            pagingResult.setTotal(pagingResult.getTotal() + 1);
        }
        return pagingResult;
    }

    /**
     * 正在租借商品查询
     *
     * @param condition 查询条件
     */
    public PagingResult<ScenicOrderGoodsDetailDTO> queryOrderGoodsDetailPage(ScenicOrderGoodsDetailPageCondition condition) {
        // Same count-then-fetch pattern as the other paged queries, with an empty item list when
        // nothing matches.
        Integer total = scenicAppletsOrderDalMapper.countOrderGoodsDetailPage(condition);
        PagingResult<ScenicOrderGoodsDetailDTO> pagingResult = new PagingResult<>();
        if (total == null || total <= 0) {
            pagingResult.setTotal(0);
            pagingResult.setItems(new ArrayList<>());
        } else {
            pagingResult.setTotal(total);
            pagingResult.setItems(scenicAppletsOrderDalMapper.selectOrderGoodsDetailPage(condition));
        }
        return pagingResult;
    }

    /**
     * 订单分页查询
     *
     * @param condition 查询条件
     */
    public PagingResult<ScenicOrderListDTO> queryOrderPage(ScenicAppletsOrderPageCondition condition) {
        Integer total = scenicAppletsOrderDalMapper.countScenicAppletsOrder(condition);
        PagingResult<ScenicOrderListDTO> pagingResult = new PagingResult<>();
        if (total == null || total <= 0) {
            pagingResult.setTotal(0);
            pagingResult.setItems(new ArrayList<>());
        } else {
            pagingResult.setTotal(total);
            pagingResult.setItems(scenicAppletsOrderDalMapper.selectScenicAppletsOrderPage(condition));
        }
        return pagingResult;
    }

    /**
     * 订单分页查询Excel
     *
     * @param condition 查询条件
     */
    public List<ScenicOrderExportDTO> queryOrderPageForExport(ScenicAppletsOrderPageCondition condition) {
        // Export has no count query and no paging wrapper; the mapper's full list for the
        // condition is returned as is.
        List<ScenicOrderExportDTO> list = scenicAppletsOrderDalMapper.selectOrderPageForExport(condition);
        return list;
    }

    /**
     * 根据订单ID查询订单详情
     *
     * @param id 订单ID
     * @return 订单详情
     */
    public ScenicOrderDetailDTO queryOrderDetailById(Long id) {
        // Returns null when no order has this id; every later step checks for that.
        ScenicOrderDetailDTO orderDetail = scenicAppletsOrderDalMapper.selectOrderDetailByOrderId(id);
        // When the order's confirm type equals HAVE, the confirmed rent replaces the total rent
        // amount the mapper returned.
        if (orderDetail != null && orderDetail.getConfirmType()!=null && orderDetail.getConfirmType().byteValue() == ConfirmType.HAVE.getCode()) {
            orderDetail.setTotalRentAmount(orderDetail.getConfirmRentAmount());
        }
        // The goods list is queried even when the order is missing, but it is attached only when
        // both results are present.
        List<ScenicOrderGoodsDTO> orderGoodsList = scenicAppletsOrderDalMapper.selectOrderGoodsListByOrderId(id);
        if (orderDetail != null && orderGoodsList != null) {
            orderDetail.setOrderGoodsList(orderGoodsList);
        }

        return orderDetail;
    }

    public PagingResult<ScenicAppletsOrderByUserDto> listAppletsOrderByAliUser(AliUserOrderCondition condition){
        // Fails fast with NullPointerException before any query when the user id is missing.
        Objects.requireNonNull(condition.getAliUserId());
        // The result carries the page number and size taken from the condition.
        PagingResult<ScenicAppletsOrderByUserDto> result = new PagingResult<>(condition.getPageNumber(),
                condition.getPageSize());
        int total = this.scenicAppletsOrderDalMapper.countListAppletsOrderByAliUser(condition);
        // With no matching orders, items stay at whatever the PagingResult constructor set, and
        // only the zero total is written.
        if(total > 0){
            List<ScenicAppletsOrderList> orderLists = this.scenicAppletsOrderDalMapper.listAppletsOrderByAliUser(condition);
            List<ScenicAppletsOrderByUserDto> userDtos = CJBeanUtils.convertCollection(orderLists, ScenicAppletsOrderByUserDto.class);
            for (ScenicAppletsOrderByUserDto scenicAppletsOrderByUserDto:userDtos){
                // One extra query runs per order row, so the page size bounds how many lookups
                // happen.
                ScenicAppletsOrderGoodsInfoDTO scenicAppletsOrderGoodsInfoDTO = this.scenicAppletsOrderDalMapper.selectAppletsOrderGoodsInfoByOrderId(scenicAppletsOrderByUserDto.getId());
                if(scenicAppletsOrderGoodsInfoDTO!=null){
                    if(scenicAppletsOrderGoodsInfoDTO.getOrderPic()!=null){
                       // The stored picture reference is replaced by a download URL; the
                       // description is copied only when non-null, so the converted value is kept
                       // otherwise.
                       scenicAppletsOrderByUserDto.setOrderPic(scenicUploadFileService.getDownloadUrl(scenicAppletsOrderGoodsInfoDTO.getOrderPic()));
                    }
                    if(scenicAppletsOrderGoodsInfoDTO.getOrderGoodsDesc() !=null){
                       scenicAppletsOrderByUserDto.setOrderGoodsDesc(scenicAppletsOrderGoodsInfoDTO.getOrderGoodsDesc());
                    }
                }
            }
            result.setItems(userDtos);
        }
        result.setTotal(total);
        return result;
    }

    /**
     * Plain pass-through to the mapper, also used by the receipt method below to load period
     * lists.
     */
    public OrderGoodsDetailDTO selectOrderGoodsDetail(Long orderId, Long goodsId){
        return this.scenicAppletsOrderDalMapper.selectOrderGoodsDetail(orderId, goodsId);
    }

    public ScenicAppletsOrderCountDto countOrderByAliUser(AliUserOrderCondition condition){
        ScenicAppletsOrderCountDto count = new ScenicAppletsOrderCountDto();
        // Writes the status into the caller's condition; the four counts share every other filter
        // and differ only by status, and the condition ends up holding OVERTIME.
        condition.setStatus((int)ScenicAppletsOrderStatus.BE_RENT.code);
        count.setBe_rent(this.scenicAppletsOrderDalMapper.countListAppletsOrderByAliUser(condition));
        condition.setStatus((int)ScenicAppletsOrderStatus.BE_RETURN.code);
        count.setBe_return(this.scenicAppletsOrderDalMapper.countListAppletsOrderByAliUser(condition));
        condition.setStatus((int)ScenicAppletsOrderStatus.BE_PAID.code);
        count.setBe_paid(this.scenicAppletsOrderDalMapper.countListAppletsOrderByAliUser(condition));
        condition.setStatus((int)ScenicAppletsOrderStatus.OVERTIME.code);
        count.setOvertime(this.scenicAppletsOrderDalMapper.countListAppletsOrderByAliUser(condition));
        return count;
    }

    public ScenicAppletsOrderByAliUserIdDto checkUserOrder(AliUserOrderCondition condition) {
        ScenicAppletsOrderByAliUserIdDto scenicAppletsOrderByAliUserIdDto = new ScenicAppletsOrderByAliUserIdDto();
        // With no status filter given, statuses BE_RENT, BE_RETURN and BE_PAID are used, and this
        // default is written back into the caller's condition.
        if(condition.getStatusCollection() == null){
            ArrayList<Integer> statusCollection = CollectionUtil.createArrayList((int)ScenicAppletsOrderStatus.BE_RENT.code,
                    (int)ScenicAppletsOrderStatus.BE_RETURN.code, (int)ScenicAppletsOrderStatus.BE_PAID.code);
            condition.setStatusCollection(statusCollection);
        }
        // Counts with the caller's statuses, or with the three defaults set just above.
        Integer total = this.scenicAppletsOrderDalMapper.countListAppletsOrderByAliUser(condition);
        // An order id is filled in only when exactly one order matches; for zero or several, the
        // id stays unset and the caller must go by the count.
        if (total == 1){
            List<ScenicAppletsOrderList> orderLists = this.scenicAppletsOrderDalMapper.listAppletsOrderByAliUser(condition);
            scenicAppletsOrderByAliUserIdDto.setId(orderLists.get(0).getId());
        }
        scenicAppletsOrderByAliUserIdDto.setScenicOrderCount(total);
        return scenicAppletsOrderByAliUserIdDto;
    }

    public ScenicAppletsOrderDetailDto getAppletsOrderDetail(Long scenicOrderId) {
        // Throws NullPointerException before the lookup when the id is null.
        Objects.requireNonNull(scenicOrderId);
        ScenicAppletsOrderDetail orderDetail = this.scenicAppletsOrderDalMapper.getAppletsOrderById(scenicOrderId);
        ScenicAppletsOrderDetailDto detailDto = new ScenicAppletsOrderDetailDto();
        // The row is copied twice: into the DTO that is returned and into a domain order object
        // that exists only to compute rent.
        CJBeanUtils.convertBean(orderDetail, detailDto);
        List<ScenicAppletsOrderGoodsDetailDto> goodsDetailDtos = CJBeanUtils.convertCollection(orderDetail.getGoodsDetailList(), ScenicAppletsOrderGoodsDetailDto.class);
        detailDto.setGoodsDetailDtoList(goodsDetailDtos);
        ScenicOrderDetail inOrderDetail = new ScenicOrderDetail();
        CJBeanUtils.convertBean(orderDetail, inOrderDetail);
        List<ScenicOrderGoods> inOrderGoods = CJBeanUtils.convertCollection(orderDetail.getGoodsDetailList(), ScenicOrderGoods.class);
        inOrderDetail.setOrderGoodsList(inOrderGoods);

        //后台订单列表-订单详情-应付租金，实时计算的逻辑
        if (inOrderDetail.getTotalRentAmount()==null||inOrderDetail.getTotalRentAmount().compareTo(BigDecimal.ZERO)!=1){
            try {
                // A missing return time becomes now, so rent runs up to the current moment; this
                // changes only the computation copy, not the DTO.
                if (inOrderDetail.getReturnGoodsTime()==null){inOrderDetail.setReturnGoodsTime(new Date());}
                if (inOrderDetail.getRentGoodsTime()!=null){detailDto.setTotalRentAmount(inOrderDetail.computeTotalRentAmount());}
            }catch (Exception e){
                log.warn("订单详情计算总租金失败：{}",e);
            }
        }

        // A confirmed amount overrides both the stored total and the live-computed one.
        if (orderDetail != null && orderDetail.getConfirmType()!=null && orderDetail.getConfirmType().byteValue() == ConfirmType.HAVE.getCode()) {
            detailDto.setTotalRentAmount(orderDetail.getConfirmRentAmount());
        }
        // Starts true and turns false as soon as any goods line is not RENT_FREE, so an empty
        // goods list reports true.
        detailDto.setIsAllFreeOfRent(true);
        detailDto.getGoodsDetailDtoList().forEach(good->{
            if(GoodsRentStatus.RENT_FREE.getStatus() != good.getRentStatus().byteValue()){
                detailDto.setIsAllFreeOfRent(false);
            }
        });
        // The amount to pay is rent plus damage, for example 12.50 + 3.00 = 15.50.
        detailDto.setPaidAmountCalculate(detailDto.getTotalRentAmount().add(detailDto.getDamageAmount()));
        return detailDto;
    }

    public ScenicAppletsOrderMerchantContactInfo getOrderMerchantInfo(Long merchantId){
        Objects.requireNonNull(merchantId);
        // The scenic applet product type code is widened to long for the mapper, which limits the
        // lookup to that product.
        return this.scenicAppletsOrderDalMapper.getOrderMerchantInfoByMerchantId(merchantId, (long)ProductType.SCENIC_APPLET.getApplet());
    }

    public Integer getAliUserRentGoodsNum(String aliUserId, Long merchantId){
        // Both identifiers must be non-null; the counting itself is done in the mapper query.
        Objects.requireNonNull(aliUserId);
        Objects.requireNonNull(merchantId);
        return this.scenicAppletsOrderDalMapper.countUserHasRentedOrderGoodsNum(aliUserId, merchantId);
    }

    public Double getAliUserRentGoodsAmount(String aliUserId, Long merchantId){
        // The same null checks as the goods count apply, and the mapper returns the total as a
        // Double.
        Objects.requireNonNull(aliUserId);
        Objects.requireNonNull(merchantId);
        return this.scenicAppletsOrderDalMapper.countUserHasRentedOrderGoodsAmount(aliUserId, merchantId);
    }

    public ScenicOrderInfoDTO getOrderInfoByOrderId(Long orderId){
        return this.scenicAppletsOrderDalMapper.selectOrderInfoByOrderId(orderId);
    }

    public List<String> selectOrderGoodsTagList(String orderNum){
        return this.scenicAppletsOrderDalMapper.selectOrderGoodsTagList(orderNum);
    }

    /**
     * 商品售卖后自订单查询小票打印数据
     *
     * @param orderNum 订单号
     */
    public ScenicPrinterOrderGoodsDetailDTO selectPrinterVontherData(String orderNum) {
        // Receipt data is assembled from the order header, the goods lines and the per-goods
        // period lists.
        log.info("[ 订单号 ]"+orderNum);
        int sum =0;
        ScenicPrinterOrderGoodsDetailDTO scenicPrinterOrderGoodsDetail =new ScenicPrinterOrderGoodsDetailDTO();
        // The header is found by order number; a missing order throws
        // ScenicAppletsOrderNotExistException, so the code below can rely on it being non-null.
        ScenicPrinterAppletsOrderGoodsDTO scenicAppletsOrderGoods = this.scenicAppletsOrderDalMapper.selectStroeOrderData(orderNum);
        if(scenicAppletsOrderGoods==null){
            throw new ScenicAppletsOrderNotExistException();
        }
        // Header fields are copied only when non-empty, so absent ones stay at the receipt DTO's
        // defaults.
        if(!StringUtils.isEmpty(scenicAppletsOrderGoods.getMerchantName())){
            scenicPrinterOrderGoodsDetail.setMerchantName(scenicAppletsOrderGoods.getMerchantName());
        }
        if(!StringUtils.isEmpty(scenicAppletsOrderGoods.getRemark())){
            scenicPrinterOrderGoodsDetail.setRemark(scenicAppletsOrderGoods.getRemark());
        }
        if(!StringUtils.isEmpty(scenicAppletsOrderGoods.getOrderId())){
            scenicPrinterOrderGoodsDetail.setOrderNum(scenicAppletsOrderGoods.getOrderId());
        }
        if(!StringUtils.isEmpty(scenicAppletsOrderGoods.getRentGoodsTime())){
            scenicPrinterOrderGoodsDetail.setLoanDate(scenicAppletsOrderGoods.getRentGoodsTime());
        }
        if(scenicAppletsOrderGoods.getStoreName()!=null){scenicPrinterOrderGoodsDetail.setStoreName(scenicAppletsOrderGoods.getStoreName());}
        if(scenicAppletsOrderGoods.getRealName()!=null){scenicPrinterOrderGoodsDetail.setCashierName(scenicAppletsOrderGoods.getRealName());}

        List<OrderGoodsMessageData> goodsMessageList=new ArrayList<>();
        // The lines are loaded by the header's internal id, not by the order number.
        List<OrderGoodsDataDetailDTO>  goodsDataDetailDTOList =this.scenicAppletsOrderDalMapper.selectOrderGoodsDataDetail(scenicAppletsOrderGoods.getId());
        if(goodsDataDetailDTOList!=null && goodsDataDetailDTOList.size()>0){
            for(int i=0;i< goodsDataDetailDTOList.size();i++){
                OrderGoodsMessageData data =new OrderGoodsMessageData();
                OrderGoodsDataDetailDTO orderGoodsDataDetailDTO =goodsDataDetailDTOList.get(i);
                if(orderGoodsDataDetailDTO.getGoodsName()!=null){data.setGoodsName(orderGoodsDataDetailDTO.getGoodsName());}
                if(orderGoodsDataDetailDTO.getGoodsNum()!=null){
                    data.setGoodsNum(orderGoodsDataDetailDTO.getGoodsNum());
                    // Only lines with a quantity add to the total; quantities 2, null and 3 give
                    // 5.
                    sum= orderGoodsDataDetailDTO.getGoodsNum()+sum;
                }
                if(orderGoodsDataDetailDTO.getGuaranteeAmount()!=null){data.setGuaranteeAmount(orderGoodsDataDetailDTO.getGuaranteeAmount());}
                if(orderGoodsDataDetailDTO.getRentStatus()!=null){data.setRentStatus(orderGoodsDataDetailDTO.getRentStatus());}
                if(orderGoodsDataDetailDTO.getUnitType()!=null){data.setUnitType(orderGoodsDataDetailDTO.getUnitType());}
                if(orderGoodsDataDetailDTO.getRentAmount()!=null){data.setRentAmount(orderGoodsDataDetailDTO.getRentAmount());}
                if(orderGoodsDataDetailDTO.getComputeRule()!=null){data.setComputeRule(orderGoodsDataDetailDTO.getComputeRule());}
                if(orderGoodsDataDetailDTO.getUnit()!=null){data.setUnit(orderGoodsDataDetailDTO.getUnit());}
                //查询订单商品的详细信息
                if(orderGoodsDataDetailDTO.getScenicGoodsId()!=null){
                    // One more query per line, using the header id and the goods id; the period
                    // list is attached only when it is non-empty.
                    OrderGoodsDetailDTO orderGoodsDetailDTO=this.scenicAppletsOrderDalMapper.selectOrderGoodsDetail(Long.valueOf(scenicAppletsOrderGoods.getId()),Long.valueOf(orderGoodsDataDetailDTO.getScenicGoodsId()));
                    if(orderGoodsDetailDTO.getPeriodList()!=null && orderGoodsDetailDTO.getPeriodList().size()>0){data.setPeriodList(orderGoodsDetailDTO.getPeriodList());}
                }
                goodsMessageList.add(data);
            }
        }
        //设置商品总件数
        scenicPrinterOrderGoodsDetail.setCountNumber(sum);
        log.info("[ 商品总件 ]"+sum);
        // The goods list is set only when lines exist; otherwise it stays unset while the total
        // count is 0.
        if(goodsDataDetailDTOList!=null && goodsDataDetailDTOList.size()>0){
            //设置订单商品详细
            scenicPrinterOrderGoodsDetail.setGoodsList(goodsMessageList);
        }
        return scenicPrinterOrderGoodsDetail;
    }



}
