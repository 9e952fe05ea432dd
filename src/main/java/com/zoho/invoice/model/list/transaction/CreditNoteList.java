/*
 * Extends the shared row fields with a credit note's id, number, balance and e-invoice details.
 * The constructors chain downward, from three arguments to two to one to super(cursor), so the
 * cursor columns are read before the context flags are set. The e-invoice details are not read
 * from a cursor and come only from Gson or the setter.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.transaction.EInvoiceDetails;
import java.io.Serializable;

/**
 * A credit note row of its list.
 */
public class CreditNoteList extends BaseTransactionList implements Serializable {

    @SerializedName("creditnote_id")
    private String creditnote_id;

    @SerializedName("creditnote_number")
    private String creditnote_number;

    @SerializedName("balance_formatted")
    private String balance_formatted;

    @SerializedName("einvoice_details")
    private EInvoiceDetails einvoice_details;

    public CreditNoteList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public CreditNoteList(Cursor cursor) {
        super(cursor);
        // Reads the id and number from the shared transaction columns, not from creditnote_
        // columns, so a cached credit note row has to carry transaction_id and transaction_number.
        creditnote_id = column(cursor, "transaction_id");
        creditnote_number = column(cursor, "transaction_number");
        balance_formatted = column(cursor, "balance_formatted");
    }

    /** A row of an associated-transactions list of a contact ({@code isFromContactDetails}). */
    public CreditNoteList(Cursor cursor, boolean isFromContactDetails) {
        // Runs the whole cursor read first, then sets the flag, so nothing read from the cursor
        // can overwrite it.
        this(cursor);
        this.isFromContactDetails = isFromContactDetails;
    }

    /** A row of an associated-transactions list of a contact or of an item. */
    public CreditNoteList(Cursor cursor, boolean isFromContactDetails, boolean isItemAssociated) {
        this(cursor, isFromContactDetails);
        this.isItemAssociated = isItemAssociated;
    }

    public String getCreditnote_id() {
        return creditnote_id;
    }

    public void setCreditnote_id(String creditnote_id) {
        this.creditnote_id = creditnote_id;
    }

    public String getCreditnote_number() {
        return creditnote_number;
    }

    public void setCreditnote_number(String creditnote_number) {
        this.creditnote_number = creditnote_number;
    }

    public String getBalance_formatted() {
        return balance_formatted;
    }

    public void setBalance_formatted(String balance_formatted) {
        this.balance_formatted = balance_formatted;
    }

    /**
     * Returns the same field as getEinvoice_details; the two names can be used interchangeably.
     */
    public EInvoiceDetails getEInvoiceDetails() {
        return einvoice_details;
    }

    public EInvoiceDetails getEinvoice_details() {
        return einvoice_details;
    }

    public void setEinvoice_details(EInvoiceDetails einvoice_details) {
        this.einvoice_details = einvoice_details;
    }
}
