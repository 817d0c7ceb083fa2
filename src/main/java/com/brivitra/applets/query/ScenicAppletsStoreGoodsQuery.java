/*
 * Pages store goods in three forms: a store's own goods, a store's goods list by a general
 * condition, and the goods a store can still obtain. Each method counts first and fetches rows
 * only when the count is positive. listStoreGoods keeps the page number and size on the result and
 * converts DAL models into DTOs. The other two return the mapper's DTOs directly, on a result
 * built without paging parameters.
 */
package com.brivitra.applets.query;

import com.brivitra.applets.dal.mapper.ScenicAppletsStoreGoodsDalMapper;
import com.brivitra.applets.dal.model.ScenicAppletsStoreGoodsList;
import com.brivitra.applets.query.condition.StoreGoodsCondition;
import com.brivitra.applets.query.condition.StoreGoodsListCondition;
import com.brivitra.applets.query.dto.MerchantGoodsListDTO;
import com.brivitra.applets.query.dto.ScenicStoreGoodsListDto;
import com.brivitra.applets.query.dto.StoreGoodsListDTO;
import com.brivitra.commons.CJBeanUtils;
import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ScenicAppletsStoreGoodsQuery {

    private final ScenicAppletsStoreGoodsDalMapper goodsDalMapper;

    @Autowired
    public ScenicAppletsStoreGoodsQuery(ScenicAppletsStoreGoodsDalMapper goodsDalMapper) {
        this.goodsDalMapper = goodsDalMapper;
    }
    public PagingResult<ScenicStoreGoodsListDto> listStoreGoods(StoreGoodsCondition condition) {
        // storeId is required. The count uses only storeId while the page query gets the whole
        // condition, so other filters in the condition do not change the total.
        Objects.requireNonNull(condition.getStoreId());
        int total = this.goodsDalMapper.countStoreGoods(condition.getStoreId());
        PagingResult<ScenicStoreGoodsListDto> result = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        result.setTotal(total);
        result.setItems(new ArrayList<>());
        if (total > 0) {
            List<ScenicAppletsStoreGoodsList> goodsLists = this.goodsDalMapper.listStoreGoods(condition);
            // Converts each DAL row into a ScenicStoreGoodsListDto through CJBeanUtils before it
            // replaces the empty default item list.
            List<ScenicStoreGoodsListDto> listDtos = CJBeanUtils.convertCollection(goodsLists, ScenicStoreGoodsListDto.class);
            result.setItems(listDtos);
        }
        return result;
    }

    /**
     * 获取门店商品列表
     *
     * @param condition
     * @return
     */
    public PagingResult<StoreGoodsListDTO> selectStoreGoods(StoreGoodsListCondition condition) {

        Integer total = goodsDalMapper.countAllStoreGoodsList(condition);
        PagingResult<StoreGoodsListDTO> pagingResult = new PagingResult<>();
        // A null count is treated like zero. In that case total is never set and items becomes an
        // empty list.
        if (total != null && total > 0) {
            pagingResult.setTotal(total);
            pagingResult.setItems(goodsDalMapper.selectAllStoreGoodsList(condition));
        } else {
            List<StoreGoodsListDTO> goodsList = new ArrayList<StoreGoodsListDTO>();
            pagingResult.setItems(goodsList);
        }
        return pagingResult;
    }

    /**
     * 门店获取未获取商品列表
     *
     * @param condition
     * @return
     */
    public PagingResult<MerchantGoodsListDTO> selectObtainableGoods(StoreGoodsListCondition condition) {

        // Uses the same count-then-fetch rule for goods the store can still obtain: a null or zero
        // count gives an empty list and leaves total unset.
        Integer total = goodsDalMapper.countObtainableGoodsList(condition);
        PagingResult<MerchantGoodsListDTO> pagingResult = new PagingResult<>();
        if (total != null && total > 0) {
            pagingResult.setTotal(total);
            pagingResult.setItems(goodsDalMapper.selectObtainableGoodsList(condition));
        } else {
            List<MerchantGoodsListDTO> goodsList = new ArrayList<MerchantGoodsListDTO>();
            pagingResult.setItems(goodsList);
        }
        return pagingResult;
    }

}
