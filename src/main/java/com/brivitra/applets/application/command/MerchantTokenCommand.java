/*
 * Receives a JSON payload of nine text fields, among them codes, tokens, ids and expiry values,
 * and lets Jackson bind it: each snake_case key is matched to the getter and setter of the same
 * name, and keys with no matching property are skipped instead of failing the read. Every value is
 * a String, the expiry and time fields included, so numbers and times arrive as text for the
 * caller to parse. equals, hashCode and toString all cover the nine fields in declaration order,
 * null included.
 */
package com.brivitra.applets.application.command;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 用于接受临时验票码返回数据的数据格式
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantTokenCommand {

    /**
     * Field and accessor names mirror the JSON keys exactly; renaming them changes the key Jackson
     * looks for, and because unknown keys are ignored, the old key would then be dropped silently
     * rather than rejected.
     */
    private String app_auth_code;
    /**
     * Kept as a String, so a JSON number such as 7200 is read as the text "7200" under Jackson's
     * default coercion, and arithmetic on it needs an explicit parse.
     */
    private String expires_in;
    private String app_id;
    private String auth_app_id;
    private String app_refresh_token;
    private String auth_time;
    private String re_expires_in;
    private String user_id;
    private String app_auth_token;


    /**
     * The underscore in the getter name makes Jackson derive the key app_auth_code for writing,
     * matching the key the setter accepts for reading.
     */
    public String getApp_auth_code() {
        return app_auth_code;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getAuth_app_id() {
        return auth_app_id;
    }

    public String getApp_refresh_token() {
        return app_refresh_token;
    }

    public String getAuth_time() {
        return auth_time;
    }

    public String getRe_expires_in() {
        return re_expires_in;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getApp_auth_token() {
        return app_auth_token;
    }

    /**
     * Jackson calls this only when the app_auth_code key is present; a missing key leaves the
     * field null.
     */
    public void setApp_auth_code(String app_auth_code) {
        this.app_auth_code = app_auth_code;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setAuth_app_id(String auth_app_id) {
        this.auth_app_id = auth_app_id;
    }

    public void setApp_refresh_token(String app_refresh_token) {
        this.app_refresh_token = app_refresh_token;
    }

    public void setAuth_time(String auth_time) {
        this.auth_time = auth_time;
    }

    public void setRe_expires_in(String re_expires_in) {
        this.re_expires_in = re_expires_in;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setApp_auth_token(String app_auth_token) {
        this.app_auth_token = app_auth_token;
    }

    /**
     * Compares all nine Strings by content with the same null-safe rule for each field: two nulls
     * are equal, one null is unequal, and otherwise String.equals decides.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof rejects null and any other type, so equals(null) returns false.
        if (!(o instanceof MerchantTokenCommand)) return false;
        final MerchantTokenCommand other = (MerchantTokenCommand) o;
        // Calling canEqual on the other object lets a subclass that narrows it refuse equality
        // from either side, keeping equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$app_auth_code = this.getApp_auth_code();
        final Object other$app_auth_code = other.getApp_auth_code();
        if (this$app_auth_code == null ? other$app_auth_code != null : !this$app_auth_code.equals(other$app_auth_code))
            return false;
        final Object this$expires_in = this.getExpires_in();
        final Object other$expires_in = other.getExpires_in();
        if (this$expires_in == null ? other$expires_in != null : !this$expires_in.equals(other$expires_in))
            return false;
        final Object this$app_id = this.getApp_id();
        final Object other$app_id = other.getApp_id();
        if (this$app_id == null ? other$app_id != null : !this$app_id.equals(other$app_id)) return false;
        final Object this$auth_app_id = this.getAuth_app_id();
        final Object other$auth_app_id = other.getAuth_app_id();
        if (this$auth_app_id == null ? other$auth_app_id != null : !this$auth_app_id.equals(other$auth_app_id))
            return false;
        final Object this$app_refresh_token = this.getApp_refresh_token();
        final Object other$app_refresh_token = other.getApp_refresh_token();
        if (this$app_refresh_token == null ? other$app_refresh_token != null : !this$app_refresh_token.equals(other$app_refresh_token))
            return false;
        final Object this$auth_time = this.getAuth_time();
        final Object other$auth_time = other.getAuth_time();
        if (this$auth_time == null ? other$auth_time != null : !this$auth_time.equals(other$auth_time))
            return false;
        final Object this$re_expires_in = this.getRe_expires_in();
        final Object other$re_expires_in = other.getRe_expires_in();
        if (this$re_expires_in == null ? other$re_expires_in != null : !this$re_expires_in.equals(other$re_expires_in))
            return false;
        final Object this$user_id = this.getUser_id();
        final Object other$user_id = other.getUser_id();
        if (this$user_id == null ? other$user_id != null : !this$user_id.equals(other$user_id)) return false;
        final Object this$app_auth_token = this.getApp_auth_token();
        final Object other$app_auth_token = other.getApp_auth_token();
        if (this$app_auth_token == null ? other$app_auth_token != null : !this$app_auth_token.equals(other$app_auth_token))
            return false;
        // Reached only when every one of the nine fields matched.
        return true;
    }

    /**
     * Returns true for any MerchantTokenCommand, subclasses included.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MerchantTokenCommand;
    }

    /**
     * Builds result = result * 59 + fieldHash over the fields in equals order, with 43 for null;
     * with all fields null the first two steps give 102 and then 6061, and int overflow in later
     * steps wraps without error while staying consistent with equals.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $app_auth_code = this.getApp_auth_code();
        result = result * PRIME + ($app_auth_code == null ? 43 : $app_auth_code.hashCode());
        final Object $expires_in = this.getExpires_in();
        result = result * PRIME + ($expires_in == null ? 43 : $expires_in.hashCode());
        final Object $app_id = this.getApp_id();
        result = result * PRIME + ($app_id == null ? 43 : $app_id.hashCode());
        final Object $auth_app_id = this.getAuth_app_id();
        result = result * PRIME + ($auth_app_id == null ? 43 : $auth_app_id.hashCode());
        final Object $app_refresh_token = this.getApp_refresh_token();
        result = result * PRIME + ($app_refresh_token == null ? 43 : $app_refresh_token.hashCode());
        final Object $auth_time = this.getAuth_time();
        result = result * PRIME + ($auth_time == null ? 43 : $auth_time.hashCode());
        final Object $re_expires_in = this.getRe_expires_in();
        result = result * PRIME + ($re_expires_in == null ? 43 : $re_expires_in.hashCode());
        final Object $user_id = this.getUser_id();
        result = result * PRIME + ($user_id == null ? 43 : $user_id.hashCode());
        final Object $app_auth_token = this.getApp_auth_token();
        result = result * PRIME + ($app_auth_token == null ? 43 : $app_auth_token.hashCode());
        return result;
    }

    /**
     * Lists all nine values in declaration order, with a null value shown as the text null.
     */
    @Override
    public String toString() {
        return "MerchantTokenCommand(app_auth_code=" + this.getApp_auth_code() + ", expires_in=" + this.getExpires_in() + ", app_id=" + this.getApp_id() + ", auth_app_id=" + this.getAuth_app_id() + ", app_refresh_token=" + this.getApp_refresh_token() + ", auth_time=" + this.getAuth_time() + ", re_expires_in=" + this.getRe_expires_in() + ", user_id=" + this.getUser_id() + ", app_auth_token=" + this.getApp_auth_token() + ")";
    }
}
