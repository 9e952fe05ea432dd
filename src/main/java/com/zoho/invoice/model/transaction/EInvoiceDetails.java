/*
 * Holds a transaction's e-invoice data as plain fields that Gson fills from the JSON keys named in
 * each @SerializedName annotation, and it implements Serializable so the object can be passed
 * whole. Each field has a plain getter and setter with no checks or conversions.
 */
package com.zoho.invoice.model.transaction;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The e-invoicing state of a transaction: its status on the tax portal and the days left to push it.
 */
public class EInvoiceDetails implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String status_formatted;

    /**
     * Kept as a String rather than a number, so callers must parse it before doing arithmetic and
     * must handle null or non-numeric text.
     */
    @SerializedName("push_expiry_days")
    private String push_expiry_days;

    @SerializedName("reference_invoice_id")
    private String reference_invoice_id;

    @SerializedName("reference_invoice_number")
    private String reference_invoice_number;

    /** The e-invoice's UUID (Mexico's fiscal folio). */
    private String uuid;

    /**
     * A primitive, so it stays false whenever the JSON omits the key or carries null, and never
     * reads as null.
     */
    @SerializedName("is_cancellable")
    private boolean is_cancellable;

    /**
     * Gson uses this no-argument constructor when it builds the object.
     */
    public EInvoiceDetails() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Like the other String getters, this returns null when its key was absent.
     */
    public String getStatus_formatted() {
        return status_formatted;
    }

    public void setStatus_formatted(String status_formatted) {
        this.status_formatted = status_formatted;
    }

    public String getPush_expiry_days() {
        return push_expiry_days;
    }

    public void setPush_expiry_days(String push_expiry_days) {
        this.push_expiry_days = push_expiry_days;
    }

    public String getReference_invoice_id() {
        return reference_invoice_id;
    }

    public void setReference_invoice_id(String reference_invoice_id) {
        this.reference_invoice_id = reference_invoice_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getReference_invoice_number() {
        return reference_invoice_number;
    }

    public void setReference_invoice_number(String reference_invoice_number) {
        this.reference_invoice_number = reference_invoice_number;
    }

    /** Whether the pushed e-invoice may still be cancelled directly. */
    public boolean is_cancellable() {
        return is_cancellable;
    }

    public void setIs_cancellable(boolean is_cancellable) {
        this.is_cancellable = is_cancellable;
    }
}
