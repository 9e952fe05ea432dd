/*
 * Holds one open transaction as Gson reads it and the amount the user enters against it.
 * CreditRetainers.constructJsonString walks these lines, skips any whose amountApplied is null or
 * empty, and sends invoice_id under the id key that the source type picks, adding entity only for
 * credits entries.
 */
package com.zoho.invoice.model.creditRetainers;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An open transaction that credits (retainer payments, credit notes, vendor advances) can be applied to,
 * with the amount the user applies to it.
 */
public class Invoices implements Serializable {

    /**
     * Sent as credit_id, bill_id or invoice_id depending on the source type, so the same field
     * names the credit, the bill or the invoice.
     */
    @SerializedName("invoice_id")
    private String invoice_id;

    @SerializedName("number")
    private String number;

    @SerializedName("location_name")
    private String location_name;

    @SerializedName("project_or_estimate_name")
    private String project_or_estimate_name;

    @SerializedName("date_formatted")
    private String date_formatted;

    @SerializedName("total_formatted")
    private String total_formatted;

    /**
     * The unformatted balance as a string, beside balance_formatted for display; nothing in this
     * class compares it with amountApplied.
     */
    @SerializedName("balance")
    private String balance;

    @SerializedName("balance_formatted")
    private String balance_formatted;

    /**
     * Entered by the user as text; null or empty means the line takes no amount, and otherwise the
     * text is sent as typed, without parsing in this class.
     */
    @SerializedName("amount_applied")
    private String amountApplied;

    /** The kind of credit the transaction is ("45" an excess payment, "90" a credit note ...). */
    @SerializedName("entity")
    private String entity;

    public Invoices() {
    }

    /**
     * Read by constructJsonString only for entries under "credits"; bill and invoice entries never
     * carry it.
     */
    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getProject_or_estimate_name() {
        return project_or_estimate_name;
    }

    public void setProject_or_estimate_name(String project_or_estimate_name) {
        this.project_or_estimate_name = project_or_estimate_name;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public String getTotal_formatted() {
        return total_formatted;
    }

    public void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance_formatted() {
        return balance_formatted;
    }

    public void setBalance_formatted(String balance_formatted) {
        this.balance_formatted = balance_formatted;
    }

    public String getAmountApplied() {
        return amountApplied;
    }

    public void setAmountApplied(String amountApplied) {
        this.amountApplied = amountApplied;
    }
}
