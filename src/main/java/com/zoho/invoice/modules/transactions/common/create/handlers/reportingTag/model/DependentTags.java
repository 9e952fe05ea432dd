package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tag (or the location, with type "location") whose chosen option narrows the options of another
 * tag; sent as the dependent_options parameter of the tag options lookup.
 */
public class DependentTags implements Serializable {

    @SerializedName("tag_id")
    private String tagID;

    @SerializedName("tag_option_id")
    private String optionID;

    @SerializedName("type")
    private String type;

    public DependentTags(String tagID, String optionID, String type) {
        this.tagID = tagID;
        this.optionID = optionID;
        this.type = type;
    }

    public String getTagID() {
        return tagID;
    }

    public String getOptionID() {
        return optionID;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public String getType() {
        return type;
    }
}
