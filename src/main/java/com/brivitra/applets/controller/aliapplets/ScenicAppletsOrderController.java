/*
 * Serves the mini-program's order endpoints. Each request is copied into a command for the order
 * application for writes, or into a query condition for the order queries for reads, and the
 * result is wrapped in a Response. Endpoints that act on one order by id (detail, cancel,
 * buy-instead-of-return) first run checkOrderOwner. It compares the order's Alipay user with the
 * user id kept in the session through BaseController, so those calls need the session user set
 * beforehand. The quota, count, list and merchant lookups take user and merchant ids from the
 * request itself.
 */
package com.brivitra.applets.controller.aliapplets;

import com.alipay.api.AlipayApiException;
import com.brivitra.applets.application.ScenicAppletsOrderApplication;
import com.brivitra.applets.application.command.ScenicOrderCreateCallbackCommand;
import com.brivitra.applets.application.command.ScenicOrderCreateCommand;
import com.brivitra.applets.controller.BaseController;
import com.brivitra.applets.dal.model.ScenicAppletsOrderMerchantContactInfo;
import com.brivitra.applets.query.ScenicAppletsOrderQuery;
import com.brivitra.applets.query.ScenicMerchantConfigQuery;
import com.brivitra.applets.query.condition.AliUserOrderCondition;
import com.brivitra.applets.query.dto.MerchantConfigDTO;
import com.brivitra.applets.query.dto.ScenicAppletsOrderByUserDto;
import com.brivitra.applets.query.dto.ScenicAppletsOrderCountDto;
import com.brivitra.applets.query.dto.ScenicAppletsOrderDetailDto;
import com.brivitra.applets.query.dto.ScenicOrderInfoDTO;
import com.brivitra.applets.query.dto.ScenicUserRentNumberPolicy;
import com.brivitra.applets.request.aliapplets.CommitOrderRequest;
import com.brivitra.applets.request.aliapplets.PreCreateOrderRequest;
import com.brivitra.applets.request.aliapplets.ScenicMyOrderListPageRequest;
import com.brivitra.applets.request.aliapplets.ScenicOrderCountaByUserRequest;
import com.brivitra.commons.CJBeanUtils;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.QrcodeUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.domain.applets.exception.ScenicAppletsOrderNotExistException;
import com.brivitra.domain.applets.model.CancelType;
import com.brivitra.domain.applets.service.ScenicUploadFileService;
import com.brivitra.domain.applets.service.dto.ScenicOrderCreateDto;
import com.brivitra.domain.applets.service.model.GoodsIdAndNumPair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Order curd
 */
@RestController
@RequestMapping(value = "/scenic/order", produces = "application/json;charset=UTF-8")
public class ScenicAppletsOrderController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ScenicAppletsOrderController.class);

    private final ScenicAppletsOrderQuery orderQuery;

    private final ScenicAppletsOrderApplication orderApplication;

    private final ScenicUploadFileService scenicUploadFileService;

    private final ScenicMerchantConfigQuery scenicMerchantConfigQuery;

    @Autowired
    public ScenicAppletsOrderController(ScenicAppletsOrderQuery orderQuery,
                                        ScenicAppletsOrderApplication orderApplication,
                                        ScenicUploadFileService scenicUploadFileService,
                                        ScenicMerchantConfigQuery scenicMerchantConfigQuery) {
        this.orderQuery = orderQuery;
        this.orderApplication = orderApplication;
        this.scenicUploadFileService = scenicUploadFileService;
        this.scenicMerchantConfigQuery = scenicMerchantConfigQuery;
    }

    /**
     * Returns the user's rented goods count for the merchant as a bare number.
     */
    @RequestMapping("/user-rent-goods-num")
    public Response checkUserRentAvailable(String aliUserId, Long merchantId){
        Integer rentGoodsNum = orderQuery.getAliUserRentGoodsNum(aliUserId, merchantId);
        return ResponseUtils.successCamel(rentGoodsNum);
    }

    @RequestMapping("/user-order-num")
    public Response checkUserOrder(@Validated ScenicOrderCountaByUserRequest scenicOrderCountaByUserRequest){
        AliUserOrderCondition aliUserOrderCondition =new AliUserOrderCondition();
        // Copies properties whose names and types match from the validated request. Condition
        // fields with no matching request property keep their defaults.
        BeanUtils.copyProperties(scenicOrderCountaByUserRequest,aliUserOrderCondition);
        return ResponseUtils.successCamel(orderQuery.checkUserOrder(aliUserOrderCondition));
    }

    @RequestMapping("/user-rent-goods-num-policy")
    public Response checkUserRentAvailableAndPolicy(String aliUserId, Long merchantId){
        // The count and the amount come from two separate queries and are returned together in one
        // policy object.
        Integer rentGoodsNum = orderQuery.getAliUserRentGoodsNum(aliUserId, merchantId);
        Double rentGoodsAmount = orderQuery.getAliUserRentGoodsAmount(aliUserId, merchantId);
        ScenicUserRentNumberPolicy result=new ScenicUserRentNumberPolicy(rentGoodsNum,rentGoodsAmount);
        return ResponseUtils.successCamel(result);
    }


    /**
     * The JSON body is validated before any conversion, and the data the order application returns
     * is sent back as is.
     */
    @RequestMapping("/pre-create-order")
    public Response preCreateOrder(@RequestBody @Validated PreCreateOrderRequest orderRequest){
        ScenicOrderCreateCommand command = new ScenicOrderCreateCommand();
        // Scalar fields are copied by name first. The goods list is then converted on its own into
        // GoodsIdAndNumPair elements for the command.
        CJBeanUtils.convertBean(orderRequest,command);
        List<GoodsIdAndNumPair> pairs = CJBeanUtils.convertCollection(orderRequest.getGoodsList(), GoodsIdAndNumPair.class);
        command.setOrderGoods(pairs);
        ScenicOrderCreateDto data = orderApplication.createOrder(command);

        return ResponseUtils.successCamel(data);
    }

    @RequestMapping("/commit-pre-order")
    public Response CommitPreOrder(@Validated CommitOrderRequest commitOrderRequest){
        ScenicOrderCreateCallbackCommand command = new ScenicOrderCreateCallbackCommand();
        // The commit request is copied into the same callback command type that the Alipay create
        // notice uses, then committed by the order application.
        CJBeanUtils.convertBean(commitOrderRequest,command);
        orderApplication.commitPreOrder(command);

        return ResponseUtils.successCamel();
    }

    @RequestMapping("/list-my-order")
    public Response listMyOrder(@RequestBody ScenicMyOrderListPageRequest request){
        AliUserOrderCondition orderCondition = new AliUserOrderCondition();
        orderCondition.setAliUserId(request.getAliUserId());
        orderCondition.setStatus(request.getStatus());
        orderCondition.setMerchantId(request.getMerchantId());
        // The same condition object, paging included, is passed to both the list query and the
        // count query.
        PageUtils.copyPage(orderCondition, request.getPage());
        PagingResult<ScenicAppletsOrderByUserDto> result = orderQuery.listAppletsOrderByAliUser(orderCondition);
        ScenicAppletsOrderCountDto scenicAppletsOrderCountDto = orderQuery.countOrderByAliUser(orderCondition);
        // The response map has three keys: "satistics" for the counts, "items", and the request's
        // "page". It is sent with success rather than successCamel.
        Map<String,Object> data=new HashMap<>();
        data.put("satistics",scenicAppletsOrderCountDto);
        data.put("items",result.getItems());
        data.put("page",request.getPage());
        return ResponseUtils.success(data);
    }

    @RequestMapping("/get-order-detail")
    public Response getOrderDetail(HttpSession session, Long orderId) {
        // Ownership is checked before any detail is read, so a foreign or unknown order id fails
        // with the not-exist exception.
        checkOrderOwner(session, orderId);
        ScenicAppletsOrderDetailDto orderDetail = orderQuery.getAppletsOrderDetail(orderId);

        // Each goods picture reference is replaced in place by its download URL.
        orderDetail.getGoodsDetailDtoList().forEach(
                item -> item.setGoodsPic(scenicUploadFileService.getDownloadUrl(item.getGoodsPic())));
        // The QR code encodes the order number. If generating it fails, the error is logged and
        // the detail is still returned with the qrcode field left unset.
        try {
            orderDetail.setQrcode(QrcodeUtils.createQrcode(orderDetail.getOrderNum()));
        }catch (Exception ex){
            log.info("生成订单二维码失败,{}" ,orderDetail);
        }
        return ResponseUtils.successCamel(orderDetail);
    }


    @RequestMapping("/cancel-order")
    public Response cancelOrder(HttpSession session, @RequestParam("orderId") Long orderId) throws AlipayApiException {
        checkOrderOwner(session, orderId);
        // Runs only for the session user's own order, and records the cancellation type as
        // CUSTOMER.
        orderApplication.cancelOrder(orderId, null, CancelType.CUSTOMER);
        return ResponseUtils.successCamel();
    }

    @RequestMapping("/buy-instead-return")
    public Response buyInsteadReturn(HttpSession session, Long orderId) throws AlipayApiException{
        checkOrderOwner(session, orderId);
        // Like cancel and detail, this runs only after the ownership check passes.
        orderApplication.buyInsteadOfReturn(orderId);
        return ResponseUtils.successCamel();
    }

    @RequestMapping("/get-address")
    public Response getMerchantAddress(Long merchantId) {
        ScenicAppletsOrderMerchantContactInfo orderMerchantInfo = orderQuery.getOrderMerchantInfo(merchantId);

        return ResponseUtils.successCamel(orderMerchantInfo);
    }

    @RequestMapping("/common_use/config")
    public Response getCommonUseConfig(Long merchantId) {
        // Reads the merchant's common-use config by the merchant id taken from the request.
        MerchantConfigDTO merchantConfigDTO = scenicMerchantConfigQuery.selectCommonUseConfig(merchantId);

        return ResponseUtils.successCamel(merchantConfigDTO);
    }

    /**
     * 订单须属于会话中的支付宝用户（/user/ali/auth 存入），否则按订单不存在处理
     */
    private void checkOrderOwner(HttpSession session, Long orderId) {
        ScenicOrderInfoDTO orderInfo = orderQuery.getOrderInfoByOrderId(orderId);
        String aliUserId = getUser(session);
        if (orderInfo == null || aliUserId == null || !aliUserId.equals(orderInfo.getAliUserId())) {
            throw new ScenicAppletsOrderNotExistException();
        }
    }

}
