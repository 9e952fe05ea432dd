package com.zoho.invoice.model.contact;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A business type a contact may be registered as: the stored value and the shown label.
 */
public class ContactBusinessType implements Serializable {

    @SerializedName("value")
    private String value;

    @SerializedName("label")
    private String label;

    public ContactBusinessType() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
