/*
 * Reads scenic goods for the applet: a paged search, a single goods detail reshaped for display,
 * and category lists by parent id. Each of these reads goes through the DAL mapper. The detail
 * lookup turns a missing row into ScenicGoodsNotExistsException. It copies optional fields only
 * when present, so absent values keep the DTO's defaults.
 */
package com.brivitra.applets.query;

import com.brivitra.applets.dal.mapper.ScenicGoodsDalMapper;
import com.brivitra.applets.query.condition.ScenicGoodsListCondition;
import com.brivitra.applets.query.dto.ScenicGoodsCategoryDTO;
import com.brivitra.applets.query.dto.ScenicGoodsDTO;
import com.brivitra.applets.query.dto.ScenicGoodsListDTO;
import com.brivitra.applets.query.model.ScenicGoodsDetail;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.domain.applets.exception.ScenicGoodsNotExistsException;
import com.brivitra.domain.applets.model.ScenicGoodsRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ScenicGoodsQuery {

    @Autowired
    private ScenicGoodsRepository scenicGoodsRepository;
    @Autowired
    private ScenicGoodsDalMapper scenicGoodsDalMapper;


    /**
     * 条件分页查询
     *
     * @param condition
     * @return
     */
    public PagingResult<ScenicGoodsListDTO> searchGoodsList(ScenicGoodsListCondition condition) {

        PagingResult<ScenicGoodsListDTO> pagingResult = new PagingResult<>();
        // The page rows are fetched only for a positive count. A null count counts as zero, and
        // then total stays unset and the item list is empty.
        Integer totalCount = scenicGoodsDalMapper.countScenicGoodsList(condition);
        if (totalCount != null && totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<ScenicGoodsListDTO> goodsListDTOs = scenicGoodsDalMapper.selectScenicGoodsList(condition);
            pagingResult.setItems(goodsListDTOs);
        } else {
            List<ScenicGoodsListDTO> storeListDTOS = new ArrayList<>();
            pagingResult.setItems(storeListDTOS);
        }
        return pagingResult;
    }

    /**
     * 查询商品详情
     *
     * @param goodsId
     * @return
     */
    public ScenicGoodsDTO selectScenicGoods(Long goodsId) {
        // goodsId must match a row; a missing goods row throws ScenicGoodsNotExistsException.
        ScenicGoodsDetail goods = scenicGoodsDalMapper.selectScenicGoods(goodsId);
        if (goods == null) {
            throw new ScenicGoodsNotExistsException();
        }
        ScenicGoodsDTO goodsDTO = new ScenicGoodsDTO();
        // Fields are copied one by one, so a new field on ScenicGoodsDetail needs its own line
        // here to reach the DTO.
        goodsDTO.setDeposit(goods.getDeposit());
        goodsDTO.setGoodsCategory(goods.getGoodsCategory());
        goodsDTO.setGoodsDesc(goods.getGoodsDesc());
        goodsDTO.setGoodsName(goods.getGoodsName());
        goodsDTO.setGoodsPic(goods.getGoodsPic());
        goodsDTO.setTagLists(goods.getTagLists());
        goodsDTO.setUnitType(goods.getUnitType());
        // goodsPicUrl mirrors goodsPic only when the picture is not null, empty or whitespace;
        // otherwise the URL stays unset.
        if (StringUtils.isNotBlank(goods.getGoodsPic())) {
            goodsDTO.setGoodsPicUrl(goods.getGoodsPic());
        }
        goodsDTO.setPeriodNum(goods.getPeriodNum());
        goodsDTO.setLimitTime(goods.getLimitTime());
        // rentAmt becomes a string through its toString. A null amount leaves the DTO field unset.
        if(goods.getRentAmt() != null){
            goodsDTO.setRentAmt(goods.getRentAmt().toString());
        }
        goodsDTO.setRentStatus(goods.getRentStatus());
        // Rounding, unit and limit type are copied only when non-null, so missing values keep the
        // DTO defaults.
        if(goods.getRounding() != null){
            goodsDTO.setRounding(goods.getRounding());
        }
        if(goods.getUnit() != null){
            goodsDTO.setUnit(goods.getUnit());
        }
        if(goods.getLimitType() != null){
            goodsDTO.setLimitType(goods.getLimitType());
        }
        // limitTimePoint is rendered as 24-hour HH:mm in the default time zone, so an afternoon
        // time of 14:05 gives "14:05". A null point leaves the field unset.
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
        if(goods.getLimitTimePoint() != null){
            goodsDTO.setLimitTimePoint(sdf.format(goods.getLimitTimePoint()));
        }

        goodsDTO.setPeriodList(goods.getPeriodList());
        return goodsDTO;
    }

    /**
     * 查询商品分类信息
     * @param pid
     * @return
     */
    public List<ScenicGoodsCategoryDTO> selectScenicGoodsCategoryList(Long pid){
        // pid picks the parent category, and the mapper's list is returned as it comes.
        return scenicGoodsDalMapper.selectScenicGoodsCategoryList(pid);
    }

}
