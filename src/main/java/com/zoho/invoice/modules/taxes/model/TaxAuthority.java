/*
 * Holds one tax authority, filled either by Gson from the API's JSON keys or from a stored row
 * through the Cursor constructor, then read or changed through plain getters and setters. Its
 * toString supplies the label a list shows for it.
 */
package com.zoho.invoice.modules.taxes.model;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A tax authority (a tax agency in Canada), as the API sends it and as the TaxAuthorities table stores it
 * (see ProviderBatchWriter.insertTaxAuthorities).
 */
public class TaxAuthority implements Serializable {

    @SerializedName("tax_authority_id")
    private String tax_authority_id;

    @SerializedName("tax_authority_name")
    private String tax_authority_name;

    @SerializedName("description")
    private String description;

    @SerializedName("registration_number_label")
    private String registration_number_label;

    @SerializedName("registration_number")
    private String registration_number;

    @SerializedName("state_code")
    private String state_code;

    public TaxAuthority() {
    }

    /** A row of the TaxAuthorities table. */
    public TaxAuthority(Cursor cursor) {
        // The table's columns are named authority_id and authority_name, not the JSON keys. Only
        // these three columns are read, so an object built from a cursor keeps a null registration
        // number, label and state code.
        tax_authority_id = getString(cursor, "authority_id");
        tax_authority_name = getString(cursor, "authority_name");
        description = getString(cursor, "description");
    }

    /**
     * getColumnIndex returns -1 for a column that the cursor's projection lacks. That case yields
     * null instead of passing -1 to getString, so a narrower query still builds an object.
     */
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }

    public String getTax_authority_id() {
        return tax_authority_id;
    }

    public void setTax_authority_id(String tax_authority_id) {
        this.tax_authority_id = tax_authority_id;
    }

    public String getTax_authority_name() {
        return tax_authority_name;
    }

    public void setTax_authority_name(String tax_authority_name) {
        this.tax_authority_name = tax_authority_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRegistration_number_label() {
        return registration_number_label;
    }

    public void setRegistration_number_label(String registration_number_label) {
        this.registration_number_label = registration_number_label;
    }

    public String getRegistration_number() {
        return registration_number;
    }

    public void setRegistration_number(String registration_number) {
        this.registration_number = registration_number;
    }

    public String getState_code() {
        return state_code;
    }

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    @Override
    public String toString() {
        // A missing name becomes an empty string, so a list showing this object gets a blank label
        // instead of the text null.
        return tax_authority_name == null ? "" : tax_authority_name;
    }

}
