/*
 * Carries one merchant's configuration values as a mutable bean that is created empty through the
 * implicit no-argument constructor, filled through its setters and read back through its getters,
 * with no checks on any value. Every field is a boxed type or a reference, so each one may be
 * null, and that null passes unchanged through the accessors, equality, hashing and the text form.
 * equals, hashCode and toString each read all seventeen fields through their getters in
 * declaration order, so two instances holding the same values compare equal, hash alike and print
 * alike.
 */
package com.brivitra.applets.application.command;

import java.util.Date;

public class MerchantConfigCommand {

    /**
     * Both identifiers are Long rather than long, so an unset id stays null instead of 0, and
     * equals can tell an unset id apart from an id of 0.
     */
    private Long merchantUserId;
    private Long merchantId;

    private String receiver;

    private String contactMobile;

    private String receiverAddress;

    private String postcode;

    /**
     * limitTime and allowCancelOrderTime are Integer values whose unit the code does not fix; each
     * is stored, compared and hashed exactly as given, and negative values are accepted.
     */
    private Integer limitTime;

    /**
     * openingTime and closingTime are mutable Date objects held by reference, and nothing here
     * checks that the opening time comes before the closing time.
     */
    private Date openingTime;

    private Date closingTime;

    /**
     * Comparison goes through Float.equals, which compares bit patterns, so NaN equals NaN here
     * while 0.0f and -0.0f are unequal and hash differently.
     */
    private Float autoCloseTime;

    /**
     * This and the other Byte fields accept any value from -128 to 127, or null; no allowed set of
     * codes is enforced in this class.
     */
    private Byte buyInsteadReturn;

    private Byte emailReturn;

    private Byte cancelOrder;

    private Integer allowCancelOrderTime;

    private Byte confirmRentAmount;

    /**
     * Held as a plain String and, like every other field, included in equals, hashCode and
     * toString.
     */
    private String confirmPassword;

    private Byte printerVourher;

    public Long getMerchantUserId() {
        return merchantUserId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getPostcode() {
        return postcode;
    }

    public Integer getLimitTime() {
        return limitTime;
    }

    /**
     * Returns the same Date instance held in the field, so a caller that mutates it also changes
     * this command's equality and hash code.
     */
    public Date getOpeningTime() {
        return openingTime;
    }

    public Date getClosingTime() {
        return closingTime;
    }

    public Float getAutoCloseTime() {
        return autoCloseTime;
    }

    public Byte getBuyInsteadReturn() {
        return buyInsteadReturn;
    }

    public Byte getEmailReturn() {
        return emailReturn;
    }

    public Byte getCancelOrder() {
        return cancelOrder;
    }

    public Integer getAllowCancelOrderTime() {
        return allowCancelOrderTime;
    }

    public Byte getConfirmRentAmount() {
        return confirmRentAmount;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public Byte getPrinterVourher() {
        return printerVourher;
    }

    /**
     * Each setter stores its argument unchanged, null included, and returns void, so calls cannot
     * be chained.
     */
    public void setMerchantUserId(Long merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setLimitTime(Integer limitTime) {
        this.limitTime = limitTime;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes made by the caller to
     * that object show up in this command.
     */
    public void setOpeningTime(Date openingTime) {
        this.openingTime = openingTime;
    }

    public void setClosingTime(Date closingTime) {
        this.closingTime = closingTime;
    }

    public void setAutoCloseTime(Float autoCloseTime) {
        this.autoCloseTime = autoCloseTime;
    }

    public void setBuyInsteadReturn(Byte buyInsteadReturn) {
        this.buyInsteadReturn = buyInsteadReturn;
    }

    public void setEmailReturn(Byte emailReturn) {
        this.emailReturn = emailReturn;
    }

    public void setCancelOrder(Byte cancelOrder) {
        this.cancelOrder = cancelOrder;
    }

    public void setAllowCancelOrderTime(Integer allowCancelOrderTime) {
        this.allowCancelOrderTime = allowCancelOrderTime;
    }

    public void setConfirmRentAmount(Byte confirmRentAmount) {
        this.confirmRentAmount = confirmRentAmount;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setPrinterVourher(Byte printerVourher) {
        this.printerVourher = printerVourher;
    }

    /**
     * Two instances are equal only when all seventeen fields match pairwise, checked in
     * declaration order and stopping at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false without an explicit
        // null check.
        if (!(o instanceof MerchantConfigCommand)) return false;
        final MerchantConfigCommand other = (MerchantConfigCommand) o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual refuse equality
        // from either side, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$merchantUserId = this.getMerchantUserId();
        final Object other$merchantUserId = other.getMerchantUserId();
        // Null-safe test repeated for every field: two nulls count as equal, exactly one null
        // means unequal, and otherwise the value's own equals decides; for example a null receiver
        // against "A" returns false without calling equals on null.
        if (this$merchantUserId == null ? other$merchantUserId != null : !this$merchantUserId.equals(other$merchantUserId))
            return false;
        final Object this$merchantId = this.getMerchantId();
        final Object other$merchantId = other.getMerchantId();
        if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
            return false;
        final Object this$receiver = this.getReceiver();
        final Object other$receiver = other.getReceiver();
        if (this$receiver == null ? other$receiver != null : !this$receiver.equals(other$receiver)) return false;
        final Object this$contactMobile = this.getContactMobile();
        final Object other$contactMobile = other.getContactMobile();
        if (this$contactMobile == null ? other$contactMobile != null : !this$contactMobile.equals(other$contactMobile))
            return false;
        final Object this$receiverAddress = this.getReceiverAddress();
        final Object other$receiverAddress = other.getReceiverAddress();
        if (this$receiverAddress == null ? other$receiverAddress != null : !this$receiverAddress.equals(other$receiverAddress))
            return false;
        final Object this$postcode = this.getPostcode();
        final Object other$postcode = other.getPostcode();
        if (this$postcode == null ? other$postcode != null : !this$postcode.equals(other$postcode)) return false;
        final Object this$limitTime = this.getLimitTime();
        final Object other$limitTime = other.getLimitTime();
        if (this$limitTime == null ? other$limitTime != null : !this$limitTime.equals(other$limitTime)) return false;
        final Object this$openingTime = this.getOpeningTime();
        final Object other$openingTime = other.getOpeningTime();
        // Date.equals compares the millisecond instants, so two distinct Date objects for the same
        // moment are equal.
        if (this$openingTime == null ? other$openingTime != null : !this$openingTime.equals(other$openingTime))
            return false;
        final Object this$closingTime = this.getClosingTime();
        final Object other$closingTime = other.getClosingTime();
        if (this$closingTime == null ? other$closingTime != null : !this$closingTime.equals(other$closingTime))
            return false;
        final Object this$autoCloseTime = this.getAutoCloseTime();
        final Object other$autoCloseTime = other.getAutoCloseTime();
        if (this$autoCloseTime == null ? other$autoCloseTime != null : !this$autoCloseTime.equals(other$autoCloseTime))
            return false;
        final Object this$buyInsteadReturn = this.getBuyInsteadReturn();
        final Object other$buyInsteadReturn = other.getBuyInsteadReturn();
        if (this$buyInsteadReturn == null ? other$buyInsteadReturn != null : !this$buyInsteadReturn.equals(other$buyInsteadReturn))
            return false;
        final Object this$emailReturn = this.getEmailReturn();
        final Object other$emailReturn = other.getEmailReturn();
        if (this$emailReturn == null ? other$emailReturn != null : !this$emailReturn.equals(other$emailReturn))
            return false;
        final Object this$cancelOrder = this.getCancelOrder();
        final Object other$cancelOrder = other.getCancelOrder();
        if (this$cancelOrder == null ? other$cancelOrder != null : !this$cancelOrder.equals(other$cancelOrder))
            return false;
        final Object this$allowCancelOrderTime = this.getAllowCancelOrderTime();
        final Object other$allowCancelOrderTime = other.getAllowCancelOrderTime();
        if (this$allowCancelOrderTime == null ? other$allowCancelOrderTime != null : !this$allowCancelOrderTime.equals(other$allowCancelOrderTime))
            return false;
        final Object this$confirmRentAmount = this.getConfirmRentAmount();
        final Object other$confirmRentAmount = other.getConfirmRentAmount();
        if (this$confirmRentAmount == null ? other$confirmRentAmount != null : !this$confirmRentAmount.equals(other$confirmRentAmount))
            return false;
        final Object this$confirmPassword = this.getConfirmPassword();
        final Object other$confirmPassword = other.getConfirmPassword();
        if (this$confirmPassword == null ? other$confirmPassword != null : !this$confirmPassword.equals(other$confirmPassword))
            return false;
        final Object this$printerVourher = this.getPrinterVourher();
        final Object other$printerVourher = other.getPrinterVourher();
        if (this$printerVourher == null ? other$printerVourher != null : !this$printerVourher.equals(other$printerVourher))
            return false;
        // Reached only when every field matched.
        return true;
    }

    /**
     * Returns true for any MerchantConfigCommand, subclasses included; equals calls it on the
     * other object, not on this one.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MerchantConfigCommand;
    }

    /**
     * Folds each field, in the same order equals checks them, into result = result * 59 +
     * fieldHash, using 43 for a null field, so any two objects equal under equals get the same
     * hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $merchantUserId = this.getMerchantUserId();
        // With every field null, the first step gives 1 * 59 + 43 = 102 and the next gives 102 *
        // 59 + 43 = 6061; later steps overflow int and wrap silently, which changes the number but
        // not its consistency with equals.
        result = result * PRIME + ($merchantUserId == null ? 43 : $merchantUserId.hashCode());
        final Object $merchantId = this.getMerchantId();
        result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
        final Object $receiver = this.getReceiver();
        result = result * PRIME + ($receiver == null ? 43 : $receiver.hashCode());
        final Object $contactMobile = this.getContactMobile();
        result = result * PRIME + ($contactMobile == null ? 43 : $contactMobile.hashCode());
        final Object $receiverAddress = this.getReceiverAddress();
        result = result * PRIME + ($receiverAddress == null ? 43 : $receiverAddress.hashCode());
        final Object $postcode = this.getPostcode();
        result = result * PRIME + ($postcode == null ? 43 : $postcode.hashCode());
        final Object $limitTime = this.getLimitTime();
        result = result * PRIME + ($limitTime == null ? 43 : $limitTime.hashCode());
        final Object $openingTime = this.getOpeningTime();
        result = result * PRIME + ($openingTime == null ? 43 : $openingTime.hashCode());
        final Object $closingTime = this.getClosingTime();
        result = result * PRIME + ($closingTime == null ? 43 : $closingTime.hashCode());
        final Object $autoCloseTime = this.getAutoCloseTime();
        result = result * PRIME + ($autoCloseTime == null ? 43 : $autoCloseTime.hashCode());
        final Object $buyInsteadReturn = this.getBuyInsteadReturn();
        result = result * PRIME + ($buyInsteadReturn == null ? 43 : $buyInsteadReturn.hashCode());
        final Object $emailReturn = this.getEmailReturn();
        result = result * PRIME + ($emailReturn == null ? 43 : $emailReturn.hashCode());
        final Object $cancelOrder = this.getCancelOrder();
        result = result * PRIME + ($cancelOrder == null ? 43 : $cancelOrder.hashCode());
        final Object $allowCancelOrderTime = this.getAllowCancelOrderTime();
        result = result * PRIME + ($allowCancelOrderTime == null ? 43 : $allowCancelOrderTime.hashCode());
        final Object $confirmRentAmount = this.getConfirmRentAmount();
        result = result * PRIME + ($confirmRentAmount == null ? 43 : $confirmRentAmount.hashCode());
        final Object $confirmPassword = this.getConfirmPassword();
        result = result * PRIME + ($confirmPassword == null ? 43 : $confirmPassword.hashCode());
        final Object $printerVourher = this.getPrinterVourher();
        result = result * PRIME + ($printerVourher == null ? 43 : $printerVourher.hashCode());
        return result;
    }

    /**
     * Concatenates every field in declaration order; a null field appears as the text null, and
     * Date fields use Date.toString, whose output depends on the default time zone.
     */
    @Override
    public String toString() {
        return "MerchantConfigCommand(merchantUserId=" + this.getMerchantUserId() + ", merchantId=" + this.getMerchantId() + ", receiver=" + this.getReceiver() + ", contactMobile=" + this.getContactMobile() + ", receiverAddress=" + this.getReceiverAddress() + ", postcode=" + this.getPostcode() + ", limitTime=" + this.getLimitTime() + ", openingTime=" + this.getOpeningTime() + ", closingTime=" + this.getClosingTime() + ", autoCloseTime=" + this.getAutoCloseTime() + ", buyInsteadReturn=" + this.getBuyInsteadReturn() + ", emailReturn=" + this.getEmailReturn() + ", cancelOrder=" + this.getCancelOrder() + ", allowCancelOrderTime=" + this.getAllowCancelOrderTime() + ", confirmRentAmount=" + this.getConfirmRentAmount() + ", confirmPassword=" + this.getConfirmPassword() + ", printerVourher=" + this.getPrinterVourher() + ")";
    }
}
