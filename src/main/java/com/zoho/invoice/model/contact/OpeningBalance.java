/*
 * Carries one contact's opening balance per location as Gson reads it, with amounts and rates kept
 * as strings exactly as sent and formatted copies for display. Only plain getters and setters act
 * on the fields, so nothing here parses, converts or checks the values.
 */
package com.zoho.invoice.model.contact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The opening balance of a contact at one location (or for the whole organisation), with the
 * invoice that carries it and whether it was written off.
 */
public class OpeningBalance implements Serializable {

    @Expose
    @SerializedName("opening_balance_amount")
    private String openingBalanceAmount;

    @SerializedName("opening_balance_amount_formatted")
    private String openingBalanceAmountFormatted;

    @SerializedName("outstanding_balance_amount_formatted")
    private String outstandingBalanceAmountFormatted;

    @Expose
    @SerializedName("exchange_rate")
    private String exchangeRate;

    @Expose
    @SerializedName("location_id")
    private String locationID;

    @SerializedName("location_name")
    private String locationName;

    @SerializedName("opening_balance_invoice_id")
    private String openingBalanceInvoiceId;

    /**
     * A primitive, so false when the response omits it; its getter is getHasWrittenOff rather than
     * an is-prefixed name.
     */
    @SerializedName("has_written_off")
    private boolean hasWrittenOff;

    public String getOpeningBalanceAmount() {
        return openingBalanceAmount;
    }

    public void setOpeningBalanceAmount(String openingBalanceAmount) {
        this.openingBalanceAmount = openingBalanceAmount;
    }

    public String getOpeningBalanceAmountFormatted() {
        return openingBalanceAmountFormatted;
    }

    public void setOpeningBalanceAmountFormatted(String openingBalanceAmountFormatted) {
        this.openingBalanceAmountFormatted = openingBalanceAmountFormatted;
    }

    public String getOutstandingBalanceAmountFormatted() {
        return outstandingBalanceAmountFormatted;
    }

    public void setOutstandingBalanceAmountFormatted(String outstandingBalanceAmountFormatted) {
        this.outstandingBalanceAmountFormatted = outstandingBalanceAmountFormatted;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getOpeningBalanceInvoiceId() {
        return openingBalanceInvoiceId;
    }

    public void setOpeningBalanceInvoiceId(String openingBalanceInvoiceId) {
        this.openingBalanceInvoiceId = openingBalanceInvoiceId;
    }

    public boolean getHasWrittenOff() {
        return hasWrittenOff;
    }

    public void setHasWrittenOff(boolean hasWrittenOff) {
        this.hasWrittenOff = hasWrittenOff;
    }
}
