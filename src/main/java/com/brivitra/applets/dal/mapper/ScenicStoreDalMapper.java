package com.brivitra.applets.dal.mapper;

import com.brivitra.applets.dal.model.ScenicStoreCoordInfoList;
import com.brivitra.applets.query.condition.MerchantStoreCondition;
import com.brivitra.applets.query.dto.MerchantStoreListDTO;
import com.brivitra.applets.query.dto.MerchantStoreLocationDTO;

import java.util.List;

/**
 * 获取门店相关的状态信息
 *
 */
public interface ScenicStoreDalMapper {
    /**
     * 查询商家的门店数量
     * @param merchantId
     * @return
     */
    Integer countScenicStoreByMerchantId(Long merchantId);
    /**
     * 查询商家下的门店list
     * @param condition 条件
     * @return
     */
    List<ScenicStoreCoordInfoList> listScenicStoreCoordInfoByMerchantId(MerchantStoreCondition condition);
    /**
     * 根据id 获取门店信息
     * @param storeId 门店id
     * @return
     */
    ScenicStoreCoordInfoList getStoreInfoById(Long storeId);

    /**
     * 查询对应商家下的门店
     * @param merchantId 商家ID
     * @return
     */
    List<MerchantStoreListDTO> selectMerchantStoreList(Long merchantId);

    /**
     * 通过商家ID查询商户门店详情(门店坐标信息)
     * @param merchantId 商家ID
     * @return MerchantStoreLocationDTO
     */
    MerchantStoreLocationDTO selectStoreLocationByMerchantId(Long merchantId);
}
