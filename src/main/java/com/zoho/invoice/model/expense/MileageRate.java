/*
 * Holds one mileage rate as Gson parses it, in two forms: raw values, which
 * ExpenseSettings.constructJson sends back, and formatted strings for display. The rate and its
 * date are kept as strings, so no number or date parsing happens here.
 */
package com.zoho.invoice.model.expense;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A mileage rate (amount per unit of distance) from its effective date on. */
public class MileageRate implements Serializable {

    /**
     * Sent back as mileage_rate_id, so the server can match an edited rate to the one it stored.
     */
    @SerializedName("mileage_rate_id")
    private String mileage_rate_id;

    /**
     * A plain string; callers that need arithmetic must parse it themselves.
     */
    @SerializedName("mileage_rate")
    private String mileage_rate;

    /**
     * The server's display form of the rate; it is never included in a request.
     */
    @SerializedName("mileage_rate_formatted")
    private String mileage_rate_formatted;

    @SerializedName("effective_date")
    private String effective_date;

    /**
     * The server's display form of effective_date; only the raw date goes into the request.
     */
    @SerializedName("effective_date_formatted")
    private String effective_date_formatted;

    public String getMileage_rate_id() {
        return mileage_rate_id;
    }

    public void setMileage_rate_id(String mileage_rate_id) {
        this.mileage_rate_id = mileage_rate_id;
    }

    public String getMileage_rate() {
        return mileage_rate;
    }

    public void setMileage_rate(String mileage_rate) {
        this.mileage_rate = mileage_rate;
    }

    public String getMileage_rate_formatted() {
        return mileage_rate_formatted;
    }

    public void setMileage_rate_formatted(String mileage_rate_formatted) {
        this.mileage_rate_formatted = mileage_rate_formatted;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    public String getEffective_date_formatted() {
        return effective_date_formatted;
    }

    public void setEffective_date_formatted(String effective_date_formatted) {
        this.effective_date_formatted = effective_date_formatted;
    }

}
