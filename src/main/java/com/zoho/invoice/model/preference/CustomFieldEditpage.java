/*
 * Carries the response for a custom field's edit page as Gson reads it: a status code, a message,
 * an error_array of messages, the field being edited and the data types that may hold personal
 * data. Two different CustomField classes appear here. The edited field uses the imported settings
 * class, and the personal-data list uses the finance class, so the two values cannot be swapped
 * for each other.
 */
package com.zoho.invoice.model.preference;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.settings.misc.CustomField;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The edit page of a custom field: the field (empty for a new one), the data types that may hold
 * personal data, and the response status.
 */
public class CustomFieldEditpage implements Serializable {

    /**
     * A primitive, so it stays 0 when the JSON has no code key, because Gson leaves fields with no
     * matching key at their defaults.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("error_array")
    private String[] error_array;

    @SerializedName("customfield")
    private CustomField customField;

    /**
     * Written fully qualified because the import already binds the simple name CustomField to the
     * settings class; this list holds the other type.
     */
    @SerializedName("pii_supported_data_types")
    private ArrayList<com.zoho.finance.model.customfields.CustomField> pii_supported_data_types;

    public CustomFieldEditpage() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String[] getError_array() {
        return error_array;
    }

    public void setError_array(String[] error_array) {
        this.error_array = error_array;
    }

    public CustomField getCustomField() {
        return customField;
    }

    public void setCustomField(CustomField customField) {
        this.customField = customField;
    }

    public ArrayList<com.zoho.finance.model.customfields.CustomField> getPii_supported_data_types() {
        return pii_supported_data_types;
    }

    public void setPii_supported_data_types(ArrayList<com.zoho.finance.model.customfields.CustomField> pii_supported_data_types) {
        this.pii_supported_data_types = pii_supported_data_types;
    }
}
