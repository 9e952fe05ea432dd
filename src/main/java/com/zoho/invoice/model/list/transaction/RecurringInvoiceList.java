/*
 * Holds one recurring invoice profile for a list row, filled by Gson from the SerializedName keys
 * or from a cached cursor row. The constructors chain: the three-argument one calls the
 * two-argument one, which calls the cursor constructor. Every variant therefore reads the same
 * columns and then adds the contact flag and, last, the item flag.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A recurring invoice (profile) row of its list.
 */
public class RecurringInvoiceList extends BaseTransactionList implements Serializable {

    @SerializedName("recurrence_name")
    private String recurrence_name;

    @SerializedName("recurring_invoice_id")
    private String recurring_invoice_id;

    @SerializedName("recurrence_frequency_formatted")
    private String recurrence_frequency_formatted;

    @SerializedName("next_invoice_date_formatted")
    private String next_invoice_date_formatted;

    @SerializedName("last_sent_date_formatted")
    private String last_sent_date_formatted;

    public RecurringInvoiceList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public RecurringInvoiceList(Cursor cursor) {
        super(cursor);
        // The profile name comes from the generic transaction_number column and the id from
        // transaction_id, so a cached row has no column named after either JSON key.
        recurrence_name = column(cursor, "transaction_number");
        recurring_invoice_id = column(cursor, "transaction_id");
        // Here the column names differ from the field names: recurring_frequency_formatted for the
        // frequency, and last_invoice_date_formatted for last_sent_date_formatted.
        recurrence_frequency_formatted = column(cursor, "recurring_frequency_formatted");
        next_invoice_date_formatted = column(cursor, "next_invoice_date_formatted");
        last_sent_date_formatted = column(cursor, "last_invoice_date_formatted");
    }

    /** A row of an associated-transactions list of a contact ({@code isFromContactDetails}). */
    public RecurringInvoiceList(Cursor cursor, boolean isFromContactDetails) {
        // Unlike the payment rows, a contact row reads no other columns; only the flag differs
        // from a cache row.
        this(cursor);
        this.isFromContactDetails = isFromContactDetails;
    }

    /** A row of an associated-transactions list of a contact or of an item. */
    public RecurringInvoiceList(Cursor cursor, boolean isFromContactDetails, boolean isItemAssociated) {
        this(cursor, isFromContactDetails);
        // Set after the contact flag, so a row can carry both flags at once.
        this.isItemAssociated = isItemAssociated;
    }

    public String getRecurrence_name() {
        return recurrence_name;
    }

    public void setRecurrence_name(String recurrence_name) {
        this.recurrence_name = recurrence_name;
    }

    public String getRecurring_invoice_id() {
        return recurring_invoice_id;
    }

    public void setRecurring_invoice_id(String recurring_invoice_id) {
        this.recurring_invoice_id = recurring_invoice_id;
    }

    public String getRecurrence_frequency_formatted() {
        return recurrence_frequency_formatted;
    }

    public void setRecurrence_frequency_formatted(String recurrence_frequency_formatted) {
        this.recurrence_frequency_formatted = recurrence_frequency_formatted;
    }

    public String getNext_invoice_date_formatted() {
        return next_invoice_date_formatted;
    }

    public void setNext_invoice_date_formatted(String next_invoice_date_formatted) {
        this.next_invoice_date_formatted = next_invoice_date_formatted;
    }

    public String getLast_sent_date_formatted() {
        return last_sent_date_formatted;
    }

    public void setLast_sent_date_formatted(String last_sent_date_formatted) {
        this.last_sent_date_formatted = last_sent_date_formatted;
    }
}
