/*
 * Holds one package unit code record as Gson reads it from JSON. Each field is filled from the key
 * named in its @SerializedName, and the getters and setters only read and write those fields, with
 * no checks or conversion.
 */
package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A package unit code of the e-invoicing authority, with its description, sort order and whether it may be used.
 */
public class PackageUnitCode implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("code_name")
    private String code_name;

    @SerializedName("code_description")
    private String code_description;

    /**
     * When the JSON has no sort_order key, this keeps Java's default of 0.
     */
    @SerializedName("sort_order")
    private int sort_order;

    /**
     * A missing can_use_code key leaves this false, so an absent flag reads the same as a code
     * that may not be used.
     */
    @SerializedName("can_use_code")
    private boolean can_use_code;

    /**
     * Gson uses this no-argument constructor when one exists, so fields whose keys are absent keep
     * their Java defaults.
     */
    public PackageUnitCode() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode_name() {
        return code_name;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
    }

    public String getCode_description() {
        return code_description;
    }

    public void setCode_description(String code_description) {
        this.code_description = code_description;
    }

    public int getSort_order() {
        return sort_order;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public boolean getCan_use_code() {
        return can_use_code;
    }

    public void setCan_use_code(boolean can_use_code) {
        this.can_use_code = can_use_code;
    }
}
