package com.zoho.books.clientapi.Banking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The autopopulate answer of an uncategorized bank transaction: the transaction the categorise
 * forms start from and the organization's date of today.
 */
public class AutoPopulateAccounts implements Serializable {

    @SerializedName("transaction")
    private BankTransaction transaction;

    @SerializedName("today_date")
    private String todayDate;

    public BankTransaction getTransaction() {
        return transaction;
    }

    public void setTransaction(BankTransaction transaction) {
        this.transaction = transaction;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }
}
