/*
 * Holds a report's date range and its top-level rows, filled by Gson from the key in each
 * @SerializedName. Each row is an AccountTransactions that may hold further rows.
 */
package com.zoho.books.clientapi.reports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A financial report (profit and loss, balance sheet, cash flow): its period and its groups of rows. */
public class AccountTransaction implements Serializable {

    @SerializedName("from_date")
    private String fromDate;

    @SerializedName("to_date")
    private String toDate;

    /**
     * Starts as an empty list, and Gson leaves it in place when the key is absent because it
     * builds the object through the implicit no-argument constructor.
     */
    @SerializedName("account_transactions")
    private ArrayList<AccountTransactions> accountTransactions = new ArrayList<>();

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public ArrayList<AccountTransactions> getAccountTransactions() {
        return accountTransactions;
    }

    public void setAccountTransactions(ArrayList<AccountTransactions> accountTransactions) {
        this.accountTransactions = accountTransactions;
    }
}
