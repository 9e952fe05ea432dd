package com.zoho.invoice.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The rate of a currency against the base currency from its effective date on. */
public class ExchangeRate implements Serializable {

    @SerializedName("exchange_rate_id")
    private String exchange_rate_id;

    @SerializedName("currency_id")
    private String currency_id;

    @SerializedName("currency_code")
    private String currency_code;

    @SerializedName("rate")
    private Double rate;

    @SerializedName("effective_date")
    private String effective_date;

    @SerializedName("effective_date_formatted")
    private String effective_date_formatted;

    public String getExchange_rate_id() {
        return exchange_rate_id;
    }

    public void setExchange_rate_id(String exchange_rate_id) {
        this.exchange_rate_id = exchange_rate_id;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    public String getEffective_date_formatted() {
        return effective_date_formatted;
    }

    public void setEffective_date_formatted(String effective_date_formatted) {
        this.effective_date_formatted = effective_date_formatted;
    }

}
