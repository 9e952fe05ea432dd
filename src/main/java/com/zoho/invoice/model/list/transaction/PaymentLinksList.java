/*
 * Holds one payment link for a list row, filled either by Gson from the response through the
 * SerializedName keys or from a cursor row through the inherited column helper. The one-argument
 * constructor reads the cache columns. The two-argument one runs it first and then, for contact
 * rows, replaces the id, number and amount with the associated table's generic columns. The
 * getters and setters only pass the fields through.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A payment link row of its list.
 */
public class PaymentLinksList extends BaseTransactionList implements Serializable {

    /**
     * Read from the payment_link_id column in a cache row, or from transaction_id in a contact
     * row.
     */
    @SerializedName("payment_link_id")
    private String payment_link_id;

    @SerializedName("payment_link_number")
    private String payment_link_number;

    /**
     * Holds display text; in a contact row it is taken from the balance_formatted column rather
     * than from an amount column.
     */
    @SerializedName("payment_amount")
    private String payment_amount;

    @SerializedName("created_time_formatted")
    private String created_time_formatted;

    @SerializedName("expiry_time")
    private String expiry_time;

    @SerializedName("expiry_time_formatted")
    private String expiry_time_formatted;

    /**
     * Lets Gson build the object from the response; a key missing from the JSON leaves its field
     * null.
     */
    public PaymentLinksList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public PaymentLinksList(Cursor cursor) {
        super(cursor);
        payment_link_id = column(cursor, "payment_link_id");
        payment_link_number = column(cursor, "payment_link_number");
        payment_amount = column(cursor, "payment_amount");
        created_time_formatted = column(cursor, "created_time_formatted");
        expiry_time = column(cursor, "expiry_time");
        expiry_time_formatted = column(cursor, "expiry_time_formatted");
    }

    /**
     * A row of an associated-transactions list of a contact ({@code isFromContactDetails}), whose columns are the
     * associated table's (as ProviderBatchWriter.insertPaymentLinks writes them).
     */
    public PaymentLinksList(Cursor cursor, boolean isFromContactDetails) {
        // this(cursor) must run first, because it fills every field from the cache-named columns
        // and the branch below then overwrites three of them; reversing the order would lose the
        // contact values. The created and expiry fields keep what the cache-named columns gave.
        this(cursor);
        this.isFromContactDetails = isFromContactDetails;
        // When the flag is false, only the flag is stored and the object matches one built by the
        // single-argument constructor.
        if (isFromContactDetails) {
            payment_link_id = column(cursor, "transaction_id");
            payment_link_number = column(cursor, "transaction_number");
            payment_amount = column(cursor, "balance_formatted");
        }
    }

    public String getPayment_link_id() {
        return payment_link_id;
    }

    public void setPayment_link_id(String payment_link_id) {
        this.payment_link_id = payment_link_id;
    }

    public String getPayment_link_number() {
        return payment_link_number;
    }

    public void setPayment_link_number(String payment_link_number) {
        this.payment_link_number = payment_link_number;
    }

    public String getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(String payment_amount) {
        this.payment_amount = payment_amount;
    }

    public String getCreated_time_formatted() {
        return created_time_formatted;
    }

    public void setCreated_time_formatted(String created_time_formatted) {
        this.created_time_formatted = created_time_formatted;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public String getExpiry_time_formatted() {
        return expiry_time_formatted;
    }

    public void setExpiry_time_formatted(String expiry_time_formatted) {
        this.expiry_time_formatted = expiry_time_formatted;
    }
}
