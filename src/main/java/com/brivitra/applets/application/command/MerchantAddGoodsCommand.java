/*
 * Carries the fields a merchant submits when adding goods, with Lombok's @Data generating getters,
 * setters, equals, hashCode and toString. Deposit and rentAmt are held as strings, several options
 * are byte codes whose values the field comments list, and periodList holds nested
 * ScenicGoodsPeriodDTO entries.
 */
package com.brivitra.applets.application.command;

import com.brivitra.applets.application.dto.ScenicGoodsPeriodDTO;
import lombok.Data;

import java.util.List;

@Data
public class MerchantAddGoodsCommand {
	
	/**
	 * 商品类目
	 */
	private String goodsCategory;
	
	/**
	 * 商品名称
	 */
	private String goodsName;

	/**
	 * 商品描述
	 */
	private String goodsDesc;

	/**
	 * 押金
	 */
	private String deposit;

	/**
	 * 计量单位
	 */
	private Byte unitType;

	/**
	 * 单位
	 */
	private Float unit;

	/**
	 * 时效
	 */
	private Integer limitTime;

	/**
	 * 商品缩略图
	 */
	private String goodsPic;

	/**
	 * 价格修改人
	 */
	private Long merchantUserId;

	/**
	 * 商户id
	 */
	private Long merchantId;

	/**
	 * 价格
	 */
	private String rentAmt;

	/**
	 * 是否取整，0-不取整，1-向上取整
	 */
	private Byte rounding;

	/**
	 * 自定义时长：
	 * 0-关闭，1-开启
	 */
	private Byte rentStatus;

	/**
	 * 租用时效类型
	 * 1-租用时长，2-到点归还
	 */
	private Byte limitType;

	/**
	 * 到点归还时间点
	 */
	private String limitTimePoint;

	/**
	 * 标签
	 */
	private String tagLists;

	/**
	 * 范围租赁列表
	 */
	private List<ScenicGoodsPeriodDTO> periodList;
}
