package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An expense row of the expense list.
 */
public class ExpenseList extends BaseTransactionList implements Serializable {

    @SerializedName("expense_id")
    private String expense_id;

    @SerializedName("account_name")
    private String account_name;

    @SerializedName("paid_through_account_name")
    private String paidThroughAccountName;

    @SerializedName("customer_name")
    private String customerName;

    public ExpenseList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public ExpenseList(Cursor cursor) {
        super(cursor);
        expense_id = column(cursor, "expense_id");
        account_name = column(cursor, "account_name");
        paidThroughAccountName = column(cursor, "paid_through_account_name");
        customerName = column(cursor, "customer_name");
    }

    /** A row of an associated-transactions list of a contact ({@code isFromContactDetails}). */
    public ExpenseList(Cursor cursor, boolean isFromContactDetails) {
        this(cursor);
        this.isFromContactDetails = isFromContactDetails;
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

    public String getPaidThroughAccountName() {
        return paidThroughAccountName;
    }

    public void setPaidThroughAccountName(String paidThroughAccountName) {
        this.paidThroughAccountName = paidThroughAccountName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
