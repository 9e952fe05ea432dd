/*
 * Holds one option of a drop-down field as Gson maps it from JSON: its name, its place in the
 * order, and whether it is still active.
 */
package com.zoho.finance.model.customfields;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An option of a drop-down custom field.
 */
public class DropDownValue implements Serializable {

    @SerializedName("name")
    private String name;

    /**
     * Boxed, so an answer without an order leaves it null rather than 0.
     */
    @SerializedName("order")
    private Integer order;

    /**
     * A missing is_active reads as false.
     */
    @SerializedName("is_active")
    public boolean is_active;

    public DropDownValue() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public boolean is_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }
}
