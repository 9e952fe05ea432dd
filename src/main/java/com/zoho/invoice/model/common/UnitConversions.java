/*
 * Describes one unit conversion, either parsed by Gson from JSON or read from a database row by
 * the Cursor constructor, which uses the column helper of Units. The row path fills the conversion
 * id, target unit, both names and the rate, and leaves the group id and target unit id null. The
 * base unit and target unit name have no JSON keys, so only the row path or the setters give them
 * values.
 */
package com.zoho.invoice.model.common;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A conversion from a base unit to a target unit (one box is 12 pieces, for example). The base
 * unit and the target unit's name are filled from the units when the conversion is stored.
 */
public class UnitConversions implements Serializable {

    @SerializedName("unit_group_id")
    private String unit_group_id;

    @SerializedName("unit_conversion_id")
    private String unit_conversion_id;

    @SerializedName("target_unit_id")
    private String target_unit_id;

    @SerializedName("target_unit")
    private String target_unit;

    /**
     * JSON supplies this as a number and a row supplies it as text, and it stays 0 when the row
     * has no usable rate.
     */
    @SerializedName("conversion_rate")
    private double conversion_rate;

    private String mBaseUnit;

    private String mTargetUnitName;

    public UnitConversions() {
    }

    /** Reads a row of the unit_conversions table. */
    public UnitConversions(Cursor cursor) {
        unit_conversion_id = Units.column(cursor, "unit_conversion_id");
        target_unit = Units.column(cursor, "target_unit");
        mTargetUnitName = Units.column(cursor, "target_unit_name");
        mBaseUnit = Units.column(cursor, "base_unit");
        // The rate column is fetched as a string and parsed here, so "12" gives 12.0 and "1.5"
        // gives 1.5.
        String rate = Units.column(cursor, "conversion_rate");
        // A null column skips parsing and leaves the default of 0.0.
        if (rate != null) {
            try {
                conversion_rate = Double.parseDouble(rate);
            } catch (NumberFormatException ignored) {
                // Text such as "abc" makes parseDouble throw, and catching that sets the rate to 0
                // instead of failing the whole row.
                conversion_rate = 0;
            }
        }
    }

    public String getUnit_conversion_id() {
        return unit_conversion_id;
    }

    public void setUnit_conversion_id(String unit_conversion_id) {
        this.unit_conversion_id = unit_conversion_id;
    }

    public String getTarget_unit_id() {
        return target_unit_id;
    }

    public void setTarget_unit_id(String target_unit_id) {
        this.target_unit_id = target_unit_id;
    }

    public String getTarget_unit() {
        return target_unit;
    }

    public void setTarget_unit(String target_unit) {
        this.target_unit = target_unit;
    }

    public double getConversion_rate() {
        return conversion_rate;
    }

    public void setConversion_rate(double conversion_rate) {
        this.conversion_rate = conversion_rate;
    }

    public String getMBaseUnit() {
        return mBaseUnit;
    }

    public void setMBaseUnit(String mBaseUnit) {
        this.mBaseUnit = mBaseUnit;
    }

    public String getMTargetUnitName() {
        return mTargetUnitName;
    }

    public void setMTargetUnitName(String mTargetUnitName) {
        this.mTargetUnitName = mTargetUnitName;
    }

    public String getUnit_group_id() {
        return unit_group_id;
    }
}
