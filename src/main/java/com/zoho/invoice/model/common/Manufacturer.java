/*
 * Pairs a manufacturer's name and id, read from JSON, with a selection flag that pickers set
 * through setIsSelected, mirroring Brand field for field.
 */
package com.zoho.invoice.model.common;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An item manufacturer, with whether it is the one picked.
 */
public class Manufacturer implements Serializable {

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("manufacturer_id")
    private String manufacturer_id;

    private boolean isSelected;

    public Manufacturer() {
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getManufacturer_id() {
        return manufacturer_id;
    }

    public void setManufacturer_id(String manufacturer_id) {
        this.manufacturer_id = manufacturer_id;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
