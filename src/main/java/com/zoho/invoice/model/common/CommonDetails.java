package com.zoho.invoice.model.common;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A row of a simple picker (state, country, frequency ...): its id and shown text.
 */
public class CommonDetails implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("value")
    private String value;

    @SerializedName("description")
    private String description;

    @SerializedName("is_selected")
    private boolean selected;

    public CommonDetails() {
    }

    /** True for a row that heads a group of a picker (e.g. "Emirates") instead of being an option. */
    public boolean headerLabel;

    public CommonDetails(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public boolean isHeaderLabel() {
        return headerLabel;
    }

    /** Pickers list a row by its text. */
    @Override
    public String toString() {
        return text == null ? "" : text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
