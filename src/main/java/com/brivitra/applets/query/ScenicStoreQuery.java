/*
 * Reads store data for a merchant: one store's coordinate info by store id, a paged list of a
 * merchant's stores with coordinates, the merchant's store list and its store location. Paging
 * counts the stores by merchant id first and queries the page only when that count is positive.
 * The other methods pass their id straight to the DAL mapper.
 */
package com.brivitra.applets.query;

import com.brivitra.applets.dal.mapper.ScenicStoreDalMapper;
import com.brivitra.applets.dal.model.ScenicStoreCoordInfoList;
import com.brivitra.applets.query.condition.MerchantStoreCondition;
import com.brivitra.applets.query.dto.MerchantStoreListDTO;
import com.brivitra.applets.query.dto.MerchantStoreLocationDTO;
import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ScenicStoreQuery {

    private final ScenicStoreDalMapper scenicStoreDalMapper;

    @Autowired
    public ScenicStoreQuery(ScenicStoreDalMapper scenicStoreDalMapper) {
        this.scenicStoreDalMapper = scenicStoreDalMapper;
    }


    public ScenicStoreCoordInfoList getStoreInfo(Long storeId) {

        // A null store id throws NullPointerException with its message before the lookup.
        Objects.requireNonNull(storeId, "门店id不能为空");

        return this.scenicStoreDalMapper.getStoreInfoById(storeId);
    }

    public PagingResult<ScenicStoreCoordInfoList> listStoreCoordInfo(MerchantStoreCondition condition) {

        // The merchant id is mandatory. The count uses only the merchant id, while the page query
        // takes the whole condition, including page number and size.
        Objects.requireNonNull(condition.getMerchantId(), "商户id不能为空");
        PagingResult<ScenicStoreCoordInfoList> result = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        Integer total = this.scenicStoreDalMapper.countScenicStoreByMerchantId(condition.getMerchantId());
        result.setTotal(total);
        // Items default to an empty list and are replaced only when stores exist. The total is
        // unboxed in the comparison below, so the mapper's count must not be null.
        result.setItems(new ArrayList<>());
        if (total > 0) {
            List<ScenicStoreCoordInfoList> infoLists = this.scenicStoreDalMapper.listScenicStoreCoordInfoByMerchantId(condition);
            result.setItems(infoLists);
        }
        return result;
    }
    public List<MerchantStoreListDTO> selectMerchantStoreList(Long merchantId) {
        return scenicStoreDalMapper.selectMerchantStoreList(merchantId);

    }

    public MerchantStoreLocationDTO getStoreLocation(Long merchantId) {
        return scenicStoreDalMapper.selectStoreLocationByMerchantId(merchantId);
    }

}
