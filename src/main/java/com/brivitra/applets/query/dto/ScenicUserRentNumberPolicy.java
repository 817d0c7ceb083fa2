/*
 * Derives a user's remaining borrow count and remaining holdable amount by subtracting current
 * usage from fixed caps of 10 and 2000.
 */
package com.brivitra.applets.query.dto;

import lombok.Data;

@Data
public class ScenicUserRentNumberPolicy {

    /**
     * 用户剩余可以租借数量
     */
    Integer remainBorrowNum;

    /**
     * 用户剩余可以冻结金额
     */
    Double remainWithHoldAmount;


    /**
     * Null arguments throw NullPointerException when unboxed for the subtraction.
     */
    public ScenicUserRentNumberPolicy(Integer currentBorrowNum , Double currentBorrowAmount){
        Integer limitNum = 10;
        Double maxWithHoldAmount = 2000d;
        //剩余租借数量 = 最大租借数量 - 当前租借数量
        this.remainBorrowNum = limitNum-currentBorrowNum;
        //剩余冻结金额 = 最大冻结金额 - 当前冻结金额
        this.remainWithHoldAmount = maxWithHoldAmount-currentBorrowAmount;
        // Over-limit usage clamps to zero, e.g. 12 current borrows give 10 - 12 = -2, stored as 0.
        if(this.remainBorrowNum < 0){
            remainBorrowNum = 0;
        }
        if(this.remainWithHoldAmount < 0) {
            remainWithHoldAmount = 0d;
        }
    }

}
