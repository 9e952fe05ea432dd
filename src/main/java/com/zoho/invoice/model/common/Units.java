/*
 * Holds a unit either from JSON through Gson, including its nested conversions, or from a database
 * row through the Cursor constructor, which never fills the conversions list. The column helper is
 * shared with UnitConversions, and generateUnitsJSON turns a list of units back into a JSON
 * object.
 */
package com.zoho.invoice.model.common;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A unit of measure of the items, with the conversions from it to other units. */
public class Units implements Serializable {

    @SerializedName("unit")
    private String unit;

    @SerializedName("unit_id")
    private String unit_id;

    @SerializedName("uqc")
    private String uqc;

    @SerializedName("name")
    private String name;

    @SerializedName("unit_conversions")
    private ArrayList<UnitConversions> unit_conversions;

    public Units() {
    }

    /** Reads a row of the item_units table. */
    public Units(Cursor cursor) {
        // The table stores the unit under unit_name while JSON uses unit, and both end up in the
        // same field.
        unit = column(cursor, "unit_name");
        unit_id = column(cursor, "unit_id");
        uqc = column(cursor, "uqc");
        name = column(cursor, "name");
    }

    /**
     * This helper is package-private so UnitConversions can reuse it, and a missing column gives
     * null instead of a call to getString with index -1.
     */
    static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index < 0 ? null : cursor.getString(index);
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUqc() {
        return uqc;
    }

    public void setUqc(String uqc) {
        this.uqc = uqc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<UnitConversions> getUnit_conversions() {
        return unit_conversions;
    }

    public void setUnit_conversions(ArrayList<UnitConversions> unit_conversions) {
        this.unit_conversions = unit_conversions;
    }

    /** The JSON of the units request (416): the organization's units, {"units": [...]}. */
    public String generateUnitsJSON(ArrayList<Units> units) {
        JsonObject json = new JsonObject();
        // A null list becomes an empty one, so the output is {"units":[]} rather than a null
        // value, and by default Gson also leaves out the null fields of each unit.
        json.add("units", new Gson().toJsonTree(units == null ? new ArrayList<Units>() : units));
        return json.toString();
    }

    @Override
    public String toString() {
        return unit == null ? "" : unit;
    }
}
