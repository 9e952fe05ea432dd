/*
 * Holds one manual journal of the journal list, filled in one of three ways: by Gson from the
 * annotated response keys, from a cache cursor whose columns match the field names, or from a
 * saved journal's Details. Only the Gson path can set the debit and credit totals, because neither
 * constructor assigns them and they have no setters; rows built the other two ways return null
 * from those getters.
 */
package com.zoho.invoice.model.list;

import android.database.Cursor;
import com.zoho.invoice.model.transaction.Details;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A manual journal row of its list.
 */
public class ManualJournalList implements Serializable {

    /**
     * Read only through getDebitTotalFormatted; nothing in this class writes it except
     * deserialization.
     */
    @SerializedName("debit_total_formatted")
    private String debitTotalFormatted;

    @SerializedName("credit_total_formatted")
    private String creditTotalFormatted;

    @SerializedName("journal_id")
    private String journal_id;

    @SerializedName("entry_number")
    private String entry_number;

    @SerializedName("reference_number")
    private String reference_number;

    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String status_formatted;

    @SerializedName("total_formatted")
    private String total_formatted;

    @SerializedName("journal_date_formatted")
    private String journal_date_formatted;

    @SerializedName("notes")
    private String notes;

    public ManualJournalList() {
    }

    /** A row of the list cache, whose columns carry the response's names. */
    public ManualJournalList(Cursor cursor) {
        // Each read goes through column, so a cursor without a given column leaves that field null
        // rather than throwing.
        journal_id = column(cursor, "journal_id");
        entry_number = column(cursor, "entry_number");
        reference_number = column(cursor, "reference_number");
        status = column(cursor, "status");
        status_formatted = column(cursor, "status_formatted");
        total_formatted = column(cursor, "total_formatted");
        journal_date_formatted = column(cursor, "journal_date_formatted");
        // Notes come from the column of the same name; the debit and credit totals are not read
        // from the cursor at all.
        notes = column(cursor, "notes");
    }

    /** The journal shown in a vendor's details (queued to the vendor's links) rather than a customer's. */
    public boolean isFromVendorDetails;

    /** The row of a journal just saved, for the local lists. */
    public ManualJournalList(Details details, boolean isFromVendorDetails) {
        // Set before the null check, so the flag is kept even when details is null.
        this.isFromVendorDetails = isFromVendorDetails;
        // A null details gives a row whose text fields are all null, with only the vendor flag
        // set.
        if (details == null) return;
        journal_id = details.getJournal_id();
        entry_number = details.getEntry_number();
        reference_number = details.getReference_number();
        status = details.getStatus();
        status_formatted = details.getStatus_formatted();
        total_formatted = details.getTotal_formatted();
        // Details exposes the journal's date as date_formatted, which is kept here under the
        // journal_date_formatted name that the list response uses.
        journal_date_formatted = details.getDate_formatted();
        notes = details.getNotes();
    }

    /**
     * A private copy of the cursor lookup: an absent column, for which getColumnIndex gives -1,
     * yields null.
     */
    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
    }

    public String getJournal_id() {
        return journal_id;
    }

    public void setJournal_id(String journal_id) {
        this.journal_id = journal_id;
    }

    public String getEntry_number() {
        return entry_number;
    }

    public void setEntry_number(String entry_number) {
        this.entry_number = entry_number;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_formatted() {
        return status_formatted;
    }

    public void setStatus_formatted(String status_formatted) {
        this.status_formatted = status_formatted;
    }

    public String getTotal_formatted() {
        return total_formatted;
    }

    public void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
    }

    public String getJournal_date_formatted() {
        return journal_date_formatted;
    }

    public void setJournal_date_formatted(String journal_date_formatted) {
        this.journal_date_formatted = journal_date_formatted;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * There is no matching setter, so this value cannot be changed after parsing.
     */
    public String getDebitTotalFormatted() {
        return debitTotalFormatted;
    }

    public String getCreditTotalFormatted() {
        return creditTotalFormatted;
    }
}
