/*
 * Maps the byte code stored in a billing stage row to one of three stage kinds. The lookup scans
 * every constant and returns null for a null or unmatched code.
 */
package com.brivitra.domain.applets.model;

/**
 * 计费阶段类型（阶段行的 period_type）：第一阶段为头期，最后一阶段为结束期，其余为中间期
 */
public enum PeriodType {
    /** 头期，整期收快照租金 */
    HEAD((byte) 1),
    /** 中间期 */
    MIDDLE((byte) 2),
    /** 结束期，超出前面各阶段的时长按其单位计费 */
    END((byte) 3);

    private final byte type;

    PeriodType(byte type) {
        this.type = type;
    }

    /**
     * 按编码取阶段类型，未知编码返回 null
     */
    public static PeriodType getPeriodType(Byte type) {
        for (PeriodType periodType : values()) {
            if (type != null && periodType.type == type) {
                return periodType;
            }
        }
        return null;
    }
}
