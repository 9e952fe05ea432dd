/*
 * Holds one payment made to a vendor for a list row. Unlike the sibling row classes, it has no
 * cursor constructor and no base class, so it is filled only by Gson from the SerializedName keys
 * or through its setters. Apart from plain accessors, its one method turns the raw status into a
 * colour: it asks EntityUtils for a colour resource under the "paymentsmade" key and resolves that
 * resource against the given context.
 */
package com.zoho.invoice.model.list.transaction;

import android.content.Context;
import androidx.core.content.ContextCompat;
import com.google.gson.annotations.SerializedName;
import entity.EntityUtils;
import java.io.Serializable;

/**
 * A payment made to a vendor, as the payments-made list shows it.
 */
public class PaymentsMadeList implements Serializable {

    @SerializedName("payment_id")
    private String payment_id;

    @SerializedName("vendor_name")
    private String vendor_name;

    @SerializedName("bill_numbers")
    private String bill_numbers;

    @SerializedName("date")
    private String date;

    @SerializedName("date_formatted")
    private String date_formatted;

    @SerializedName("amount_formatted")
    private String amount_formatted;

    @SerializedName("payment_mode")
    private String payment_mode;

    /**
     * The raw ACH status, kept beside its display form in the next field; neither affects the
     * colour, which uses status alone.
     */
    @SerializedName("ach_payment_status")
    private String ach_payment_status;

    @SerializedName("ach_payment_status_formatted")
    private String ach_payment_status_formatted;

    /**
     * The raw code that getStatusColor passes to the colour lookup; status_formatted is only the
     * display text.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String status_formatted;

    /**
     * Gson uses this constructor when parsing; keys missing from the JSON leave their fields null.
     */
    public PaymentsMadeList() {
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getBill_numbers() {
        return bill_numbers;
    }

    public void setBill_numbers(String bill_numbers) {
        this.bill_numbers = bill_numbers;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public String getAmount_formatted() {
        return amount_formatted;
    }

    public void setAmount_formatted(String amount_formatted) {
        this.amount_formatted = amount_formatted;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getAch_payment_status() {
        return ach_payment_status;
    }

    public void setAch_payment_status(String ach_payment_status) {
        this.ach_payment_status = ach_payment_status;
    }

    public String getAch_payment_status_formatted() {
        return ach_payment_status_formatted;
    }

    public void setAch_payment_status_formatted(String ach_payment_status_formatted) {
        this.ach_payment_status_formatted = ach_payment_status_formatted;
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

    /** The colour of the status label. */
    public int getStatusColor(Context context) {
        // The lookup result goes as a resource id to ContextCompat.getColor, which resolves it
        // with the context's theme and returns a colour int. A null status is passed through as
        // is, and the lookup decides what it yields.
        return ContextCompat.getColor(context, EntityUtils.INSTANCE.getStatusColorFor(status, "paymentsmade"));
    }

}
