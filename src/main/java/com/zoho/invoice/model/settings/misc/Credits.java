/*
 * Gson-filled record of one credit applied to an invoice. The amount and the date are each kept
 * twice: a raw string, and a display string under the "_formatted" key. Nothing here converts
 * between the two forms or parses the amount, so a caller using the setters must keep them in
 * step.
 */
package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A credit note credited to an invoice: which one, how much and when; creditnotes_invoice_id is the link that removing it deletes. */
public class Credits implements Serializable {

    /**
     * Identifies the credit note itself, which is separate from the creditnotes_invoice_id link.
     */
    @SerializedName("creditnote_id")
    private String creditnote_id;

    @SerializedName("creditnotes_invoice_id")
    private String creditnotes_invoice_id;

    @SerializedName("creditnotes_number")
    private String creditnotes_number;

    /**
     * Raw amount kept as a String, so any arithmetic needs the caller to parse it; a missing key
     * leaves it null.
     */
    @SerializedName("credited_amount")
    private String credited_amount;

    /**
     * Display form as received; setCredited_amount does not update it.
     */
    @SerializedName("credited_amount_formatted")
    private String credited_amount_formatted;

    @SerializedName("credited_date")
    private String credited_date;

    @SerializedName("credited_date_formatted")
    private String credited_date_formatted;

    public String getCreditnote_id() {
        return creditnote_id;
    }

    public void setCreditnote_id(String creditnote_id) {
        this.creditnote_id = creditnote_id;
    }

    public String getCreditnotes_invoice_id() {
        return creditnotes_invoice_id;
    }

    public void setCreditnotes_invoice_id(String creditnotes_invoice_id) {
        this.creditnotes_invoice_id = creditnotes_invoice_id;
    }

    public String getCreditnotes_number() {
        return creditnotes_number;
    }

    public void setCreditnotes_number(String creditnotes_number) {
        this.creditnotes_number = creditnotes_number;
    }

    public String getCredited_amount() {
        return credited_amount;
    }

    public void setCredited_amount(String credited_amount) {
        this.credited_amount = credited_amount;
    }

    public String getCredited_amount_formatted() {
        return credited_amount_formatted;
    }

    public void setCredited_amount_formatted(String credited_amount_formatted) {
        this.credited_amount_formatted = credited_amount_formatted;
    }

    /**
     * Raw date string, paired with credited_date_formatted for display.
     */
    public String getCredited_date() {
        return credited_date;
    }

    public void setCredited_date(String credited_date) {
        this.credited_date = credited_date;
    }

    public String getCredited_date_formatted() {
        return credited_date_formatted;
    }

    public void setCredited_date_formatted(String credited_date_formatted) {
        this.credited_date_formatted = credited_date_formatted;
    }

}
