/*
 * Manages which catalog goods a store carries. Each operation looks up the store-goods record for
 * a store and goods pair, then changes its status, deletes it or creates it. Status changes go
 * through the entity's putawayGoods method with PUTAWAY or SOLDOUT and are then written back with
 * update. Each public method runs in a Spring transaction, so the lookup and the write commit or
 * roll back together.
 */
package com.brivitra.applets.application;

import com.brivitra.domain.applets.exception.ScenicGoodsNotExistsException;
import com.brivitra.domain.applets.exception.ScenicStoreGoodsNotExistsException;
import com.brivitra.domain.applets.model.ScenicGoods;
import com.brivitra.domain.applets.model.ScenicGoodsId;
import com.brivitra.domain.applets.model.ScenicGoodsRepository;
import com.brivitra.domain.applets.model.ScenicStoreGoods;
import com.brivitra.domain.applets.model.ScenicStoreGoodsRepository;
import com.brivitra.domain.applets.model.ScenicStoreGoodsStatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class ScenicStoreGoodsApplication {
	
	private static final Logger log = LoggerFactory.getLogger(ScenicStoreGoodsApplication.class);
	@Autowired
	private ScenicStoreGoodsRepository scenicStoreGoodsRepository;
	@Autowired
	private ScenicGoodsRepository scenicGoodsRepository;
	
    @Transactional
    public void putawayGoods(Long storeId, Long goodsId) {
    	//TODO 鉴权
    	
    	ScenicStoreGoods goods = scenicStoreGoodsRepository.selectByStoreIdAndGoodsId(goodsId, storeId);
    	// A missing pair is reported as ScenicStoreGoodsNotExistsException rather than silently
    	// ignored.
    	if(goods == null) {
    		throw new ScenicStoreGoodsNotExistsException();
    	}
    	// Changing the status on the loaded entity does not store it by itself; the update call
    	// below persists the new status.
    	goods.putawayGoods(ScenicStoreGoodsStatus.PUTAWAY);
    	scenicStoreGoodsRepository.update(goods);
    }
    
    @Transactional
    public void soldoutGoods(Long storeId, Long goodsId) {
    	//TODO 鉴权
    	
    	ScenicStoreGoods goods = scenicStoreGoodsRepository.selectByStoreIdAndGoodsId(goodsId, storeId);
    	if(goods == null) {
    		throw new ScenicStoreGoodsNotExistsException();
    	}
    	// The same entity method sets either status; here it receives SOLDOUT, and update writes
    	// it back.
    	goods.putawayGoods(ScenicStoreGoodsStatus.SOLDOUT);
    	scenicStoreGoodsRepository.update(goods);
    }
    
    @Transactional
    public void deleteGoods(Long storeId, Long goodsId) {
    	//TODO 鉴权
    	
    	ScenicStoreGoods goods = scenicStoreGoodsRepository.selectByStoreIdAndGoodsId(goodsId, storeId);
    	// The existence check makes deleting an absent pair throw instead of quietly doing
    	// nothing.
    	if(goods == null) {
    		throw new ScenicStoreGoodsNotExistsException();
    	}
    	scenicStoreGoodsRepository.deleteByStoreIdAndGoodsId(goodsId, storeId);
    }
    
    /**
     * 获取商品
     * @param storeId
     * @param goodsId
     */
    @Transactional
    public void obtainGoods(Long storeId, Long goodsId, Long storeUserId) {
    	//TODO 鉴权
    	
    	ScenicGoods scenicGoods = scenicGoodsRepository.fromId(new ScenicGoodsId(goodsId));
    	// Goods that exist but carry the delete tag TAG_YES count as missing, so deleted catalog
    	// goods cannot be added to a store.
    	if(scenicGoods == null || scenicGoods.getDeleteTag() == ScenicGoods.GoodsDeleteTag.TAG_YES) {
    		throw new ScenicGoodsNotExistsException();
    	}
    	
    	ScenicStoreGoods goods = scenicStoreGoodsRepository.selectByStoreIdAndGoodsId(goodsId, storeId);
    	// If the store already holds these goods nothing changes, so repeated calls leave the
    	// existing record as it is, and storeUserId is only used when a new record is saved.
    	if(goods == null) {
    		goods = new ScenicStoreGoods(storeId, goodsId, storeUserId);
    		scenicStoreGoodsRepository.save(goods);
    	}
    }
}
