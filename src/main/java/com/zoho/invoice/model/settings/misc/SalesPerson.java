/*
 * Carries a salesperson's id, name and e-mail as Gson reads them from the API, with plain getters
 * and setters and a name-based toString for lists.
 */
package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A sales person of the organization.
 */
public class SalesPerson implements Serializable {

    @SerializedName("salesperson_id")
    private String salesperson_id;

    @SerializedName("salesperson_name")
    private String salesperson_name;

    /**
     * Read and written only through its accessors; toString uses the name alone.
     */
    @SerializedName("salesperson_email")
    private String salesperson_email;

    public SalesPerson() {
    }


    /** Pickers list a sales person by name. */
    @Override
    public String toString() {
        // A null name gives an empty string, so an unnamed salesperson appears as a blank row
        // instead of the text null.
        return salesperson_name == null ? "" : salesperson_name;
    }

    public String getSalesperson_id() {
        return salesperson_id;
    }

    public void setSalesperson_id(String salesperson_id) {
        this.salesperson_id = salesperson_id;
    }

    public String getSalesperson_name() {
        return salesperson_name;
    }

    public void setSalesperson_name(String salesperson_name) {
        this.salesperson_name = salesperson_name;
    }

    public String getSalesperson_email() {
        return salesperson_email;
    }

    public void setSalesperson_email(String salesperson_email) {
        this.salesperson_email = salesperson_email;
    }
}
