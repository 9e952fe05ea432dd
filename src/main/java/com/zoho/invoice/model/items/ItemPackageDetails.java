/*
 * Holds an item's package size and weight as Gson parses them, each value with its own unit field.
 * All values stay strings, so converting or comparing sizes means parsing them first, and a
 * missing key leaves its field null.
 */
package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The package an item ships in: its dimensions and weight, with their units.
 */
public class ItemPackageDetails implements Serializable {

    /**
     * Applies to length, width and height together; there is one unit for all three.
     */
    @SerializedName("dimension_unit")
    private String dimension_unit;

    /**
     * Applies only to weight.
     */
    @SerializedName("weight_unit")
    private String weight_unit;

    /**
     * A string as received, for example "12.5"; no numeric check is made here.
     */
    @SerializedName("length")
    private String length;

    @SerializedName("width")
    private String width;

    @SerializedName("height")
    private String height;

    /**
     * Read together with weight_unit; the number alone has no unit.
     */
    @SerializedName("weight")
    private String weight;

    public ItemPackageDetails() {
    }

    public String getDimension_unit() {
        return dimension_unit;
    }

    public void setDimension_unit(String dimension_unit) {
        this.dimension_unit = dimension_unit;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
