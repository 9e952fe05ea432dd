/*
 * Models one reporting tag, read either by Gson from the serialized names or from a database row
 * through the cursor constructor. The record-level choice lives in tagOptionId and tagOptionName.
 * preferenceOptionID holds one ReportingTagOption per line item, positioned by line. Pairs of
 * accessors spelled Id and ID read and write the same field. Because it is Serializable, the whole
 * tag, with its options and dependent tags, can be put in a Bundle.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A reporting tag of the organisation as the create screens and report filters use it: the tag, its
 * options, the option chosen on the record (tagOptionId), the tags whose options depend on it, and
 * the option chosen per line item (preferenceOptionID, by line position).
 */
public class ReportingTag implements Serializable {

    @SerializedName("tag_id")
    private String tagId;

    @SerializedName("tag_name")
    private String tagName;

    @SerializedName("tag_option_id")
    private String tagOptionId;

    @SerializedName("tag_option_name")
    private String tagOptionName;

    @SerializedName("tag_options")
    private ArrayList<ReportingTagOption> tagOptions;

    /**
     * Starts true, so a tag whose JSON or row lacks is_active counts as active.
     */
    @SerializedName("is_active")
    private boolean isActive = true;

    @SerializedName("is_mandatory")
    private boolean isTagMandatory;

    @SerializedName("dependent_tags")
    private ArrayList<DependentTags> dependentTags;

    /** The tag's position on the form; its spinner's view id. */
    private int index;

    /**
     * Starts empty rather than null, so a line item's option can be added without a null check;
     * setPreferenceOptionID may replace it with any list, including null.
     */
    private ArrayList<ReportingTagOption> preferenceOptionID = new ArrayList<>();

    public ReportingTag() {
    }

    /** A row of the reporting tags table (tag_id, tag_name, is_active). */
    public ReportingTag(Cursor cursor) {
        // The tag_id and tag_name columns must exist, or getColumnIndexOrThrow throws
        // IllegalArgumentException.
        tagId = cursor.getString(cursor.getColumnIndexOrThrow("tag_id"));
        tagName = cursor.getString(cursor.getColumnIndexOrThrow("tag_name"));
        int active = cursor.getColumnIndex("is_active");
        // A missing is_active column counts as active; when the column is present, only the value
        // 1 does, so 0 or 2 is inactive.
        isActive = active < 0 || cursor.getInt(active) == 1;
    }

    public String getTagId() {
        return tagId;
    }

    /**
     * Reads the same tagId as getTagId.
     */
    public String getTagID() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagOptionId() {
        return tagOptionId;
    }

    public String getTagOptionID() {
        return tagOptionId;
    }

    public void setTagOptionId(String tagOptionId) {
        this.tagOptionId = tagOptionId;
    }

    /**
     * Writes the same field as setTagOptionId.
     */
    public void setTagOptionID(String tagOptionId) {
        this.tagOptionId = tagOptionId;
    }

    public String getTagOptionName() {
        return tagOptionName;
    }

    public void setTagOptionName(String tagOptionName) {
        this.tagOptionName = tagOptionName;
    }

    public ArrayList<ReportingTagOption> getTagOptions() {
        return tagOptions;
    }

    public void setTagOptions(ArrayList<ReportingTagOption> tagOptions) {
        this.tagOptions = tagOptions;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isTagMandatory() {
        return isTagMandatory;
    }

    public void setTagMandatory(boolean tagMandatory) {
        isTagMandatory = tagMandatory;
    }

    public ArrayList<DependentTags> getDependentTags() {
        return dependentTags;
    }

    public void setDependentTags(ArrayList<DependentTags> dependentTags) {
        this.dependentTags = dependentTags;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ArrayList<ReportingTagOption> getPreferenceOptionID() {
        return preferenceOptionID;
    }

    public void setPreferenceOptionID(ArrayList<ReportingTagOption> preferenceOptionID) {
        this.preferenceOptionID = preferenceOptionID;
    }
}
