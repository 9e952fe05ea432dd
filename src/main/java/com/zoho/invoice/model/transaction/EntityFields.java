/*
 * Holds one form field's settings as Gson reads them from the JSON keys named in each annotation.
 * The three flags are public and read directly, while the two names go through getters and
 * setters. A key missing from the response leaves its flag false and its name null.
 */
package com.zoho.invoice.model.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A standard field of a module's form: whether it is in use, mandatory and printed on the PDF. */
public class EntityFields implements Serializable {

    @SerializedName("field_name")
    private String field_name;

    @SerializedName("field_name_formatted")
    private String field_name_formatted;

    @SerializedName("is_active")
    public boolean is_active;

    @SerializedName("is_mandatory")
    public boolean is_mandatory;

    @SerializedName("show_in_all_pdf")
    public boolean show_in_all_pdf;

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_name_formatted() {
        return field_name_formatted;
    }

    public void setField_name_formatted(String field_name_formatted) {
        this.field_name_formatted = field_name_formatted;
    }
}
