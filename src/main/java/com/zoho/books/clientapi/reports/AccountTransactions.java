/*
 * Forms the report's tree: Gson fills each row from its @SerializedName keys, and a row's
 * accountTransactions list holds its child rows of the same type, to any depth.
 */
package com.zoho.books.clientapi.reports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of a financial report: a group (name, with its rows below it and their total) or an
 * account (account_name and its total).
 */
public class AccountTransactions implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("account_id")
    private String account_id;

    @SerializedName("account_name")
    private String account_name;

    /**
     * Kept as a string, and total_label carries the text shown beside it; nothing here adds up the
     * child rows.
     */
    @SerializedName("total")
    private String total;

    @SerializedName("total_label")
    private String total_label;

    /**
     * This field has no initializer, so a row without children, such as an account row, gets null
     * here rather than an empty list. A recursive walk must check for null before descending.
     */
    @SerializedName("account_transactions")
    private ArrayList<AccountTransactions> accountTransactions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_label() {
        return total_label;
    }

    public void setTotal_label(String total_label) {
        this.total_label = total_label;
    }

    public ArrayList<AccountTransactions> getAccountTransactions() {
        return accountTransactions;
    }

    public void setAccountTransactions(ArrayList<AccountTransactions> accountTransactions) {
        this.accountTransactions = accountTransactions;
    }
}
