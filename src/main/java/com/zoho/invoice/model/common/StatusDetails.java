package com.zoho.invoice.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A status a transaction list can be filtered by: its code and the name shown for it. */
public class StatusDetails implements Serializable {

    @SerializedName("status_code")
    private String status_code;

    @SerializedName("display_name")
    private String display_name;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    @Override
    public String toString() {
        return display_name == null ? "" : display_name;
    }
}
