/*
 * Holds one currency's balances of a contact as server-formatted text, read by Gson through the
 * serialized names. It has no setters and no constructor of its own, so values come only from
 * deserialization and keys absent from the JSON leave their fields null or false.
 */
package com.zoho.invoice.model.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A contact's balance in one currency: what it owes and its unused credits, for both sides. */
public class ContactCurrencySummary implements Serializable {

    @SerializedName("currency_code")
    private String currency_code;

    /**
     * Primitive, so a response without this key leaves it false rather than null.
     */
    @SerializedName("is_base_currency")
    private boolean is_base_currency;

    /**
     * The amounts are display strings already formatted by the server; they carry no numeric value
     * to compute with.
     */
    @SerializedName("outstanding_receivable_amount_formatted")
    private String outstanding_receivable_amount_formatted;

    @SerializedName("unused_credits_receivable_amount_formatted")
    private String unused_credits_receivable_amount_formatted;

    @SerializedName("outstanding_payable_amount_formatted")
    private String outstanding_payable_amount_formatted;

    @SerializedName("unused_credits_payable_amount_formatted")
    private String unused_credits_payable_amount_formatted;

    public String getCurrency_code() {
        return currency_code;
    }

    /**
     * The getter keeps the field's underscored name rather than an isBaseCurrency form.
     */
    public boolean is_base_currency() {
        return is_base_currency;
    }

    public String getOutstanding_receivable_amount_formatted() {
        return outstanding_receivable_amount_formatted;
    }

    public String getUnused_credits_receivable_amount_formatted() {
        return unused_credits_receivable_amount_formatted;
    }

    public String getOutstanding_payable_amount_formatted() {
        return outstanding_payable_amount_formatted;
    }

    public String getUnused_credits_payable_amount_formatted() {
        return unused_credits_payable_amount_formatted;
    }
}
