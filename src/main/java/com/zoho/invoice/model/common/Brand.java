/*
 * Pairs a brand's name and id, read from JSON, with a selection flag that pickers change through
 * setIsSelected.
 */
package com.zoho.invoice.model.common;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An item brand, with whether it is the one picked.
 */
public class Brand implements Serializable {

    @SerializedName("brand")
    private String brand;

    @SerializedName("brand_id")
    private String brand_id;

    private boolean isSelected;

    public Brand() {
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
