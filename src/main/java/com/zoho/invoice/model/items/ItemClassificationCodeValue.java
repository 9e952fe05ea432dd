/*
 * Pairs a classification code with its description and displays itself as that description.
 */
package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An item classification code (for e-invoicing) and what it describes. */
public class ItemClassificationCodeValue implements Serializable {

    @SerializedName("classification_code")
    private String classificationCode;

    @SerializedName("description")
    private String description;

    public String getClassificationCode() {
        return classificationCode;
    }

    public void setClassificationCode(String classificationCode) {
        this.classificationCode = classificationCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Returns an empty string for a null description, so anything rendering the object via
        // toString never shows the text "null".
        return description == null ? "" : description;
    }
}
