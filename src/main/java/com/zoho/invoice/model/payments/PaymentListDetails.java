/*
 * Holds one row of a payments list as Gson fills it from the response, each field bound through
 * @SerializedName to the JSON key of the same name. The amount, balance and date arrive as display
 * strings the server has already formatted, and the class only stores them: it does no parsing,
 * arithmetic or formatting. The no-argument constructor lets Gson build instances, and
 * Serializable lets a whole row be passed between components.
 */
package com.zoho.invoice.model.payments;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A payment row of a customer's or vendor's payments list.
 */
public class PaymentListDetails implements Serializable {

    @SerializedName("payment_id")
    private String payment_id;

    @SerializedName("payment_number")
    private String payment_number;

    @SerializedName("reference_number")
    private String reference_number;

    @SerializedName("date_formatted")
    private String date_formatted;

    @SerializedName("payment_mode")
    private String payment_mode;

    /**
     * Kept as the server's formatted text; nothing in this class turns it back into a number, so
     * it must not be used for arithmetic as it stands.
     */
    @SerializedName("amount_formatted")
    private String amount_formatted;

    /**
     * Formatted text like the amount; this class does not relate the balance to the amount or
     * compute either one.
     */
    @SerializedName("balance_formatted")
    private String balance_formatted;

    public PaymentListDetails() {
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getPayment_number() {
        return payment_number;
    }

    public void setPayment_number(String payment_number) {
        this.payment_number = payment_number;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getAmount_formatted() {
        return amount_formatted;
    }

    public void setAmount_formatted(String amount_formatted) {
        this.amount_formatted = amount_formatted;
    }

    public String getBalance_formatted() {
        return balance_formatted;
    }

    public void setBalance_formatted(String balance_formatted) {
        this.balance_formatted = balance_formatted;
    }
}
