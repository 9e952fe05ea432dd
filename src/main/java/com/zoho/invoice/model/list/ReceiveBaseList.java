/*
 * A plain holder for a purchase receive's id, number and formatted date, filled by Gson from the
 * annotated keys or by its setters. It has no cursor constructor, so it is never built from a
 * cache row here.
 */
package com.zoho.invoice.model.list;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A purchase receive of a purchase order, as offered when a bill is made from the receives.
 */
public class ReceiveBaseList implements Serializable {

    @SerializedName("receive_id")
    private String receive_id;

    @SerializedName("receive_number")
    private String receive_number;

    /**
     * This is already formatted text; no raw date is kept.
     */
    @SerializedName("date_formatted")
    private String date_formatted;

    public ReceiveBaseList() {
    }

    public String getReceive_id() {
        return receive_id;
    }

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }

    public String getReceive_number() {
        return receive_number;
    }

    public void setReceive_number(String receive_number) {
        this.receive_number = receive_number;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }
}
