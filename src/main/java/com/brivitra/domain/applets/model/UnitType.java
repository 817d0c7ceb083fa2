/*
 * Maps the byte unit_type code to the two billing units that pricing uses. Other column codes such
 * as 1 or 2, and a null code, look up as null.
 */
package com.brivitra.domain.applets.model;

/**
 * 租期单位类型（商品、订单商品行的 unit_type：1 无限制 2 次数 3 小时 4 天），计费只用到小时与天
 */
public enum UnitType {
    /** 小时/分钟，单位时长以分钟计 */
    HOUR_MINUTI((byte) 3),
    /** 天，按经过的自然日计 */
    DAY((byte) 4);

    private final byte type;

    UnitType(byte type) {
        this.type = type;
    }

    /**
     * 按编码取单位类型，未知编码返回 null
     */
    public static UnitType getUnitType(Byte type) {
        for (UnitType unitType : values()) {
            if (type != null && unitType.type == type) {
                return unitType;
            }
        }
        return null;
    }
}
