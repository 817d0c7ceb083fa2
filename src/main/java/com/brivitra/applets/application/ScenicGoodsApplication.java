/*
 * Creates, edits and deletes a merchant's rental goods. Add and update follow the same path: parse
 * the optional "HH:mm" limit time point, count the submitted periods, reject a name the repository
 * already finds for this merchant, then build or change the ScenicGoods entity. Fixed-rate
 * (RENT_RECH) goods are checked next, and the goods is persisted. Its tag list is written
 * afterwards. For the two multi-stage rent statuses, the submitted period DTOs are turned into
 * ScenicGoodsPeriod rows by generateScenicGoodsPeriod and handed to the period domain service.
 */
package com.brivitra.applets.application;

import com.brivitra.applets.application.command.MerchantAddGoodsCommand;
import com.brivitra.applets.application.command.MerchantUpdateGoodsCommand;
import com.brivitra.applets.application.dto.ScenicGoodsPeriodDTO;
import com.brivitra.domain.applets.exception.ParamsFormatException;
import com.brivitra.domain.applets.exception.ScenicGoodsNotExistsException;
import com.brivitra.domain.applets.model.GoodsPeriodType;
import com.brivitra.domain.applets.model.GoodsRentStatus;
import com.brivitra.domain.applets.model.PeriodType;
import com.brivitra.domain.applets.model.ScenicGoods;
import com.brivitra.domain.applets.model.ScenicGoodsId;
import com.brivitra.domain.applets.model.ScenicGoodsPeriod;
import com.brivitra.domain.applets.model.ScenicGoodsRepository;
import com.brivitra.domain.applets.service.ScenicGoodsPeriodDomainService;
import com.brivitra.domain.applets.service.ScenicGoodsTagDomainService;
import com.brivitra.domain.merchant.model.MerchantId;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each public method runs in one transaction. The exceptions thrown here need no throws clause, so
 * they are unchecked, and Spring's default rollback undoes a goods save if the later tag or period
 * writes fail.
 */
@Service
@Transactional
public class ScenicGoodsApplication {

    private static final Logger log = Logger.getLogger(ScenicGoodsApplication.class);

    @Autowired
    private ScenicGoodsRepository scenicGoodsRepository;
    @Autowired
    private ScenicGoodsTagDomainService scenicGoodsTagDomainService;
    @Autowired
    private ScenicGoodsPeriodDomainService scenicGoodsPeriodDomainService;

    public void addGoods(MerchantAddGoodsCommand command) {
        // Because a blank rent is replaced by "0", rentAmt below is never null in addGoods. A
        // RENT_RECH item with blank rent therefore fails the zero check, not the null check.
        if(StringUtils.isBlank(command.getRentAmt())){
            command.setRentAmt("0");
        }
        // A new formatter per call keeps SimpleDateFormat instances unshared. Parsing is lenient
        // and reads only a leading match, so "25:30" rolls over to 01:30 and "10:30xyz" parses as
        // 10:30. Only text with no leading time, such as "abc", raises ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date limitTimePoint = null;
        if(StringUtils.isNotBlank(command.getLimitTimePoint())){
            try {
                limitTimePoint = sdf.parse(command.getLimitTimePoint());
            } catch (ParseException e) {
                log.error("时间格式不对");
                throw new ParamsFormatException("宽限时间点格式不正确");
            }
        }
        // Stores the number of submitted periods on the goods whatever its rent status. A null or
        // empty list gives 0.
        Integer periodNum = 0;
        if(command.getPeriodList() != null && !command.getPeriodList().isEmpty()){
            periodNum = command.getPeriodList().size();
        }
        // Passing null as the goods id makes any goods with this name under this merchant count as
        // a duplicate.
        ScenicGoods goods = scenicGoodsRepository.fromByName(command.getGoodsName(),new MerchantId(command.getMerchantId()),null);
        if(goods != null){
            throw new ParamsFormatException("商品名称重复");
        }
        BigDecimal rentAmt = null;
        if(StringUtils.isNotBlank(command.getRentAmt())){
            rentAmt = new BigDecimal(command.getRentAmt());
        }
        // new BigDecimal throws NullPointerException for a null deposit and NumberFormatException
        // for a non-numeric one.
        goods = new ScenicGoods(command.getGoodsName(),command.getGoodsDesc(),new BigDecimal(command.getDeposit()),
                command.getUnitType(),command.getUnit(),command.getLimitTime(),command.getGoodsPic(),
                new MerchantId(command.getMerchantId()),rentAmt,command.getRounding(),
                command.getRentStatus(),command.getGoodsCategory(),command.getLimitType(),limitTimePoint,periodNum);
        // These checks read the values as held by the new entity and run before save, so an
        // invalid fixed-rate item is never persisted.
        if(goods.getRentStatus() == GoodsRentStatus.RENT_RECH){
            if(goods.getRounding() == null){
                throw new ParamsFormatException("计费规则不能为空");
            }
            if(goods.getUnit() == null){
                throw new ParamsFormatException("租金计算规则不能为空");
            }
            // As in updateGoods, any amount at or below zero is rejected ("0.00" counts as zero).
            if(goods.getRentAmt() == null || BigDecimal.ZERO.compareTo(goods.getRentAmt())>=0){
                throw new ParamsFormatException("租金不能为零");
            }
        }
        scenicGoodsRepository.save(goods);
        // Tags are written only after the goods itself is saved, and they are keyed by its id.
        scenicGoodsTagDomainService.saveGoodsTagList(goods.getId(),command.getTagLists());
        //复时计费
        if(goods.getRentStatus() == GoodsRentStatus.RENT_MULTI_STAG_TIME ||
                goods.getRentStatus() == GoodsRentStatus.RENT_MULTI_STAG_SUBSEC){
            // A null or empty period list yields an empty list, which is still passed to the
            // period service.
            List<ScenicGoodsPeriod> goodsPeriodList = generateScenicGoodsPeriod(goods,command.getPeriodList());
            scenicGoodsPeriodDomainService.saveGoodsPeriodList(goods,goodsPeriodList);
        }
    }

    /**
     * Maps the period DTOs in list order, one ScenicGoodsPeriod per entry. A blank rent amount
     * becomes null. Start and end times are parsed only for the subsection status.
     */
    private List<ScenicGoodsPeriod> generateScenicGoodsPeriod(ScenicGoods scenicGoods,List<ScenicGoodsPeriodDTO> goodsPeriodList){

        List<ScenicGoodsPeriod> goodsPeriods = new ArrayList<>();
        if(goodsPeriodList == null || goodsPeriodList.isEmpty()){
            return goodsPeriods;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        for (int index = 0; index < goodsPeriodList.size(); index++){
            ScenicGoodsPeriodDTO goodsPeriodDTO = goodsPeriodList.get(index);
            Date startTime = null;
            Date endTime = null;
            GoodsPeriodType goodsPeriodType = null;
            PeriodType periodType = null;
            BigDecimal rentAmount = null;
            if(StringUtils.isNotBlank(goodsPeriodDTO.getRentAmount())){
                rentAmount = new BigDecimal(goodsPeriodDTO.getRentAmount());
            }
            // Under RENT_MULTI_STAG_TIME, any submitted start and end times are ignored and stay
            // null; the stage is described by periodTime and periodRentUnit instead.
            if(scenicGoods.getRentStatus() == GoodsRentStatus.RENT_MULTI_STAG_SUBSEC){
                try {
                    if(StringUtils.isNotBlank(goodsPeriodDTO.getStartTime())){
                        startTime = sdf.parse(goodsPeriodDTO.getStartTime());
                    }
                    if(StringUtils.isNotBlank(goodsPeriodDTO.getEndTime())){
                        endTime = sdf.parse(goodsPeriodDTO.getEndTime());
                    }
                } catch (ParseException e) {
                    // A bad start or end time rejects the whole goods item.
                    log.error("时间格式不对");
                    throw new ParamsFormatException("时间段格式不正确");
                }
                goodsPeriodType = GoodsPeriodType.MULTI_SUBSEC;
            }
            if(scenicGoods.getRentStatus() == GoodsRentStatus.RENT_MULTI_STAG_TIME){
                goodsPeriodType = GoodsPeriodType.MULTI_STAGE;
            }
            // Position sets the period type. Three entries give HEAD, MIDDLE, END; two give HEAD,
            // END. Because index 0 is tested first, a single entry is HEAD and never END.
            if(index == 0){
                periodType = PeriodType.HEAD;
            }else if(index == goodsPeriodList.size()-1){
                periodType = PeriodType.END;
            }else{
                periodType = PeriodType.MIDDLE;
            }
            ScenicGoodsPeriod goodsPeriod = new ScenicGoodsPeriod(scenicGoods.getId(),
                    startTime,endTime,goodsPeriodDTO.getPeriodTime(),
                    goodsPeriodDTO.getPeriodRentUnit(),rentAmount,
                    periodType,goodsPeriodType);
            goodsPeriods.add(goodsPeriod);
        }
        return goodsPeriods;
    }

    /**
     * Same flow as addGoods, but the goods must already exist. A blank rent amount stays null here
     * rather than becoming "0", so a RENT_RECH update with blank rent fails the null check.
     */
    public void updateGoods(MerchantUpdateGoodsCommand command) {
        ScenicGoods goods = scenicGoodsRepository.fromId(new ScenicGoodsId(command.getGoodsId()));
        if(goods == null){
            throw new ScenicGoodsNotExistsException();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date limitTimePoint = null;
        if(StringUtils.isNotBlank(command.getLimitTimePoint())){
            try {
                limitTimePoint = sdf.parse(command.getLimitTimePoint());
            } catch (ParseException e) {
                log.error("时间格式不对");
                throw new ParamsFormatException("宽限时间点格式不正确");
            }
        }
        Integer periodNum = 0;
        if(command.getPeriodList() != null && !command.getPeriodList().isEmpty()){
            periodNum = command.getPeriodList().size();
        }
        // Unlike addGoods, this passes the edited goods' own id to the name lookup.
        ScenicGoods goodsCheck = scenicGoodsRepository.fromByName(command.getGoodsName(),new MerchantId(command.getMerchantId()),new ScenicGoodsId(command.getGoodsId()));
        if(goodsCheck != null){
            throw new ParamsFormatException("商品名称重复");
        }
        BigDecimal rentAmt = null;
        if(StringUtils.isNotBlank(command.getRentAmt())){
            rentAmt = new BigDecimal(command.getRentAmt());
        }
        // updateGoods takes unitType last, while the constructor takes it fourth, so match
        // arguments by position when adding fields.
        goods.updateGoods(command.getGoodsName(),command.getGoodsDesc(),
                new BigDecimal(command.getDeposit()),
                command.getUnit(),command.getLimitTime(),command.getGoodsPic(),new MerchantId(command.getMerchantId()),
                rentAmt,command.getRounding(),
                command.getRentStatus(),command.getGoodsCategory(),command.getLimitType(),
                limitTimePoint,periodNum,command.getUnitType());
        if(goods.getRentStatus() == GoodsRentStatus.RENT_RECH){
            if(goods.getRounding() == null){
                throw new ParamsFormatException("计费规则不能为空");
            }
            if(goods.getUnit() == null){
                throw new ParamsFormatException("租金计算规则不能为空");
            }
            if(goods.getRentAmt() == null || BigDecimal.ZERO.compareTo(goods.getRentAmt())>=0){
                throw new ParamsFormatException("租金不能为零");
            }
        }
        // The entity is written before its tags and periods, mirroring addGoods.
        scenicGoodsRepository.update(goods);
        scenicGoodsTagDomainService.updateGoodsTagList(goods.getId(),command.getTagLists());

        //复时计费
        if(goods.getRentStatus() == GoodsRentStatus.RENT_MULTI_STAG_TIME ||
                goods.getRentStatus() == GoodsRentStatus.RENT_MULTI_STAG_SUBSEC){
            // Period rows are rebuilt from the command only when the updated status is one of the
            // two multi-stage statuses.
            List<ScenicGoodsPeriod> goodsPeriodList = generateScenicGoodsPeriod(goods,command.getPeriodList());
            scenicGoodsPeriodDomainService.updateGoodsPeriodList(goods,goodsPeriodList);
        }

    }


    public void deleteGoods(Long goodsId) {
        // Deletion marks the entity through deleteGoods and writes it back with update. No
        // repository remove call is made.
        ScenicGoods goods = scenicGoodsRepository.fromId(new ScenicGoodsId(goodsId));
        if(goods == null){
            throw new ScenicGoodsNotExistsException();
        }
        goods.deleteGoods();
        scenicGoodsRepository.update(goods);
    }
}
