/*
 * Models one option of a reporting tag, filled by Gson, from a database row, or by setValues when
 * it stands for a single line item's choice. resetValues clears that choice without touching
 * isActive or isSelected.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An option of a reporting tag; isSelected marks it chosen in a report filter. */
public class ReportingTagOption implements Serializable {

    @SerializedName("tag_option_id")
    private String tagOptionId;

    @SerializedName("tag_option_name")
    private String tagOptionName;

    @SerializedName("is_active")
    private boolean isActive = true;

    private boolean isSelected;

    public ReportingTagOption() {
    }

    /** A row of the reporting tag options table (tag_option_id, tag_option_name, is_active). */
    public ReportingTagOption(Cursor cursor) {
        // Both columns are required, since getColumnIndexOrThrow throws if either is absent. A
        // missing is_active column leaves the option active; otherwise only the value 1 counts as
        // active.
        tagOptionId = cursor.getString(cursor.getColumnIndexOrThrow("tag_option_id"));
        tagOptionName = cursor.getString(cursor.getColumnIndexOrThrow("tag_option_name"));
        int active = cursor.getColumnIndex("is_active");
        isActive = active < 0 || cursor.getInt(active) == 1;
    }

    public String getTagOptionId() {
        return tagOptionId;
    }

    /**
     * Reads the same field as getTagOptionId.
     */
    public String getTagOptionID() {
        return tagOptionId;
    }

    public void setTagOptionId(String tagOptionId) {
        this.tagOptionId = tagOptionId;
    }

    public String getTagOptionName() {
        return tagOptionName;
    }

    public void setTagOptionName(String tagOptionName) {
        this.tagOptionName = tagOptionName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /** The option chosen for one line item. */
    public void setValues(String optionId, String optionName) {
        // The id and name are replaced together, and null arguments are stored as given.
        tagOptionId = optionId;
        tagOptionName = optionName;
    }

    public void resetValues() {
        // Afterwards the line has no chosen option, with both the id and the name null.
        tagOptionId = null;
        tagOptionName = null;
    }
}
