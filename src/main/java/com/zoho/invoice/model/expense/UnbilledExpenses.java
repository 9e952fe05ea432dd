/*
 * Holds one unbilled billable expense as Gson parses it, with the fields a list row needs. The
 * date and the total arrive already formatted, so the class carries no raw amount or date to
 * compute with.
 */
package com.zoho.invoice.model.expense;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A billable expense of a customer that is not invoiced yet.
 */
public class UnbilledExpenses implements Serializable {

    /**
     * This id is the only field that identifies the expense; the others are for display.
     */
    @SerializedName("expense_id")
    private String expense_id;

    @SerializedName("account_name")
    private String account_name;

    @SerializedName("date_formatted")
    private String date_formatted;

    /**
     * A display string only; summing totals needs amounts from elsewhere.
     */
    @SerializedName("total_formatted")
    private String total_formatted;

    /**
     * The explicit no-argument constructor lets Gson build the object before setting fields.
     */
    public UnbilledExpenses() {
    }

    public String getExpense_id() {
        return expense_id;
    }

    public void setExpense_id(String expense_id) {
        this.expense_id = expense_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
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
}
