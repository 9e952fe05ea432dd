package com.zoho.books.clientapi.reports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The customerbalancesummary report as the service hands it on: the rows' answer carries no total, so the service
 * copies the formatted total from the report's second answer (response_option=2).
 */
public class CustomerBalanceReport implements Serializable {

    @SerializedName("total_amount_formatted")
    private String total_amount_formatted;

    public String getTotal_amount_formatted() {
        return total_amount_formatted;
    }

    public void setTotal_amount_formatted(String total_amount_formatted) {
        this.total_amount_formatted = total_amount_formatted;
    }
}
