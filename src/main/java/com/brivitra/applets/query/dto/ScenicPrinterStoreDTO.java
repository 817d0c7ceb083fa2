package com.brivitra.applets.query.dto;

/**
 * 门店名称及小票打印规则(仅作 ScenicAppletsOrderDalMapper.selectStoreNameDel 的返回类型，无调用方)
 */
public class ScenicPrinterStoreDTO {
}
