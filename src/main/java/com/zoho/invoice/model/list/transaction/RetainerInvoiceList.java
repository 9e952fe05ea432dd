/*
 * Holds one retainer invoice for a list row, filled by Gson from the SerializedName keys or from a
 * cached cursor row. The cursor constructor maps the id and number to the generic transaction_id
 * and transaction_number columns. It reads the three booleans through the inherited flag helper
 * and everything else through column. The contact variant runs that constructor and only adds the
 * isFromContactDetails flag.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A retainer invoice row of its list.
 */
public class RetainerInvoiceList extends BaseTransactionList implements Serializable {

    /**
     * Its JSON key is rendaro_id, but a cached row fills it from transaction_id.
     */
    @SerializedName("rendaro_id")
    private String rendaro_id;

    @SerializedName("rendaro_number")
    private String rendaro_number;

    /**
     * Cached rows store it under project_estimate_name, without the "or" of the JSON key.
     */
    @SerializedName("project_or_estimate_name")
    private String project_or_estimate_name;

    @SerializedName("drawn_status")
    private String drawn_status;

    @SerializedName("drawn_status_formatted")
    private String drawn_status_formatted;

    /**
     * Public like the other two booleans, so it can be written directly as well as through its
     * setter; Gson fills it by its key.
     */
    @SerializedName("is_viewed_by_client")
    public boolean is_viewed_by_client;

    /**
     * Read from its own column, apart from the flag above; nothing here ties its value to
     * is_viewed_by_client being true.
     */
    @SerializedName("client_viewed_time_formatted")
    private String client_viewed_time_formatted;

    @SerializedName("is_emailed")
    public boolean is_emailed;

    @SerializedName("is_viewed_in_mail")
    public boolean is_viewed_in_mail;

    @SerializedName("balance_formatted")
    private String balance_formatted;

    public RetainerInvoiceList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public RetainerInvoiceList(Cursor cursor) {
        // super(cursor) runs before these reads, as Java requires; every line below then takes one
        // column from the same current row.
        super(cursor);
        rendaro_id = column(cursor, "transaction_id");
        rendaro_number = column(cursor, "transaction_number");
        project_or_estimate_name = column(cursor, "project_estimate_name");
        drawn_status = column(cursor, "drawn_status");
        drawn_status_formatted = column(cursor, "drawn_status_formatted");
        is_viewed_by_client = flag(cursor, "is_viewed_by_client");
        client_viewed_time_formatted = column(cursor, "client_viewed_time_formatted");
        is_emailed = flag(cursor, "is_emailed");
        is_viewed_in_mail = flag(cursor, "is_viewed_in_mail");
        balance_formatted = column(cursor, "balance_formatted");
    }

    /** A row of an associated-transactions list of a contact ({@code isFromContactDetails}). */
    public RetainerInvoiceList(Cursor cursor, boolean isFromContactDetails) {
        // Reads no contact-specific columns, unlike the payment rows, so a contact row must use
        // the same column names as a cache row.
        this(cursor);
        this.isFromContactDetails = isFromContactDetails;
    }

    public String getRendaro_id() {
        return rendaro_id;
    }

    public void setRendaro_id(String rendaro_id) {
        this.rendaro_id = rendaro_id;
    }

    public String getRendaro_number() {
        return rendaro_number;
    }

    public void setRendaro_number(String rendaro_number) {
        this.rendaro_number = rendaro_number;
    }

    public String getProject_or_estimate_name() {
        return project_or_estimate_name;
    }

    public void setProject_or_estimate_name(String project_or_estimate_name) {
        this.project_or_estimate_name = project_or_estimate_name;
    }

    public String getDrawn_status() {
        return drawn_status;
    }

    public void setDrawn_status(String drawn_status) {
        this.drawn_status = drawn_status;
    }

    public String getDrawn_status_formatted() {
        return drawn_status_formatted;
    }

    public void setDrawn_status_formatted(String drawn_status_formatted) {
        this.drawn_status_formatted = drawn_status_formatted;
    }

    /**
     * The accessor is named after the field, as are is_emailed() and is_viewed_in_mail() below.
     */
    public boolean is_viewed_by_client() {
        return is_viewed_by_client;
    }

    public void setIs_viewed_by_client(boolean is_viewed_by_client) {
        this.is_viewed_by_client = is_viewed_by_client;
    }

    public String getClient_viewed_time_formatted() {
        return client_viewed_time_formatted;
    }

    public void setClient_viewed_time_formatted(String client_viewed_time_formatted) {
        this.client_viewed_time_formatted = client_viewed_time_formatted;
    }

    public boolean is_emailed() {
        return is_emailed;
    }

    public void setIs_emailed(boolean is_emailed) {
        this.is_emailed = is_emailed;
    }

    public boolean is_viewed_in_mail() {
        return is_viewed_in_mail;
    }

    public void setIs_viewed_in_mail(boolean is_viewed_in_mail) {
        this.is_viewed_in_mail = is_viewed_in_mail;
    }

    public String getBalance_formatted() {
        return balance_formatted;
    }

    public void setBalance_formatted(String balance_formatted) {
        this.balance_formatted = balance_formatted;
    }
}
