/*
 * Holds one received customer payment for a list row, filled by Gson from the response keys or
 * from a cursor row. The single-cursor constructor reads the cache columns. The contact variant
 * runs it first and then overwrites the id, number and amounts with the associated table's generic
 * columns. amount_formatted is not declared here: the constructors and accessors work on the
 * inherited field.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.transaction.EInvoiceDetails;
import java.io.Serializable;

/**
 * A customer payment row of the payments received list.
 */
public class PaymentReceivedList extends BaseTransactionList implements Serializable {

    /**
     * Within this class only the contact-row constructor assigns it, and there is no setter;
     * otherwise it comes from Gson, and the cache constructor leaves it null.
     */
    @SerializedName("payment_number")
    private String payment_number;

    /**
     * Like payment_number, it is filled from balance_formatted only for contact rows and otherwise
     * only by Gson, and it has no setter.
     */
    @SerializedName("unused_amount_formatted")
    private String unused_amount_formatted;

    @SerializedName("payment_id")
    private String payment_id;

    @SerializedName("invoice_numbers")
    private String invoice_numbers;

    /**
     * Its JSON key is payment_mode_formatted, but a cache row fills it from the payment_mode
     * column and a contact row from payment_mode_formatted.
     */
    @SerializedName("payment_mode_formatted")
    private String payment_mode_formatted;

    @SerializedName("payment_type")
    private String payment_type;

    @SerializedName("payment_link_id")
    private String payment_link_id;

    @SerializedName("payment_link_number")
    private String payment_link_number;

    @SerializedName("payment_amount")
    private String payment_amount;

    @SerializedName("created_time_formatted")
    private String created_time_formatted;

    @SerializedName("expiry_time_formatted")
    private String expiry_time_formatted;

    /**
     * Neither cursor constructor reads it, so it is set only by Gson or the setter. As a field of
     * a Serializable class, Java serialization of a row with a non-null value needs
     * EInvoiceDetails to be serializable as well.
     */
    @SerializedName("einvoice_details")
    private EInvoiceDetails einvoice_details;

    public PaymentReceivedList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public PaymentReceivedList(Cursor cursor) {
        super(cursor);
        payment_id = column(cursor, "payment_id");
        invoice_numbers = column(cursor, "invoice_numbers");
        // Writes the inherited amount_formatted, which this class exposes through its own getter
        // and setter.
        amount_formatted = column(cursor, "amount_formatted");
        payment_mode_formatted = column(cursor, "payment_mode");
        payment_type = column(cursor, "payment_type");
        payment_link_id = column(cursor, "payment_link_id");
        payment_link_number = column(cursor, "payment_link_number");
        payment_amount = column(cursor, "payment_amount");
        created_time_formatted = column(cursor, "created_time_formatted");
        expiry_time_formatted = column(cursor, "expiry_time_formatted");
    }

    /**
     * A row of an associated-transactions list of a contact ({@code isFromContactDetails}), whose columns are the
     * associated table's (as ProviderBatchWriter.queuePaymentsReceived writes them).
     */
    public PaymentReceivedList(Cursor cursor, boolean isFromContactDetails) {
        // Must come first so that the branch below overrides the cache-named values. The link,
        // type, created and expiry fields keep what the cache columns gave.
        this(cursor);
        this.isFromContactDetails = isFromContactDetails;
        if (isFromContactDetails) {
            payment_id = column(cursor, "transaction_id");
            payment_number = column(cursor, "transaction_number");
            // The total column goes to amount_formatted and the balance column to
            // unused_amount_formatted, so a contact row carries both amounts.
            amount_formatted = column(cursor, "total_formatted");
            unused_amount_formatted = column(cursor, "balance_formatted");
            payment_mode_formatted = column(cursor, "payment_mode_formatted");
        }
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getInvoice_numbers() {
        return invoice_numbers;
    }

    public void setInvoice_numbers(String invoice_numbers) {
        this.invoice_numbers = invoice_numbers;
    }

    /**
     * Returns the inherited field that both constructors fill, from amount_formatted in a cache
     * row and from total_formatted in a contact row.
     */
    public String getAmount_formatted() {
        return amount_formatted;
    }

    public void setAmount_formatted(String amount_formatted) {
        this.amount_formatted = amount_formatted;
    }

    public String getPayment_mode_formatted() {
        return payment_mode_formatted;
    }

    public void setPayment_mode_formatted(String payment_mode_formatted) {
        this.payment_mode_formatted = payment_mode_formatted;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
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

    public String getExpiry_time_formatted() {
        return expiry_time_formatted;
    }

    public void setExpiry_time_formatted(String expiry_time_formatted) {
        this.expiry_time_formatted = expiry_time_formatted;
    }

    public EInvoiceDetails getEinvoice_details() {
        return einvoice_details;
    }

    public void setEinvoice_details(EInvoiceDetails einvoice_details) {
        this.einvoice_details = einvoice_details;
    }

    public String getPayment_number() {
        return payment_number;
    }

    public String getUnused_amount_formatted() {
        return unused_amount_formatted;
    }
}
