/*
 * Holds an expense row built in one of three ways: by Gson from a response, from a cached cursor
 * row, or from a saved Expense object. The cursor constructor handles more than one column layout
 * by testing which columns the cursor has, and it lets expense-specific columns override the base
 * fields that super(cursor) has just filled. The two-argument cursor constructor adds the layout
 * of a contact's associated list on top of that read. Customer name lives in the base class, and
 * this class exposes it under a second pair of names.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.zoho.invoice.model.expense.Expense;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An expense row of the expense list.
 */
public class ExpenseList extends BaseTransactionList implements Serializable {

    @SerializedName("has_attachment")
    public boolean has_attachment;

    @SerializedName("vendor_name")
    private String vendorName;

    @SerializedName("expense_id")
    private String expense_id;

    @SerializedName("account_name")
    private String account_name;

    @SerializedName("paid_through_account_name")
    private String paidThroughAccountName;

    public ExpenseList() {
    }

    /** A row of the local list cache; the expense list's rows carry the columns ProviderBatchWriter.insertExpenses writes. */
    public ExpenseList(Cursor cursor) {
        super(cursor);
        expense_id = column(cursor, "expense_id");
        // The choice depends only on whether expense_category exists. If it does, its value wins
        // even when it is null, and account_name is ignored; for example, a cursor with both
        // columns gives the category text.
        account_name = cursor.getColumnIndex("expense_category") >= 0 ? column(cursor, "expense_category") : column(cursor, "account_name");
        paidThroughAccountName = column(cursor, "paid_through_account_name");
        vendorName = column(cursor, "vendor_name");
        has_attachment = flag(cursor, "has_attachment");
        // When the cursor carries expensee_total, the formatted total, date and status that
        // super(cursor) set from their base columns are replaced by the expense columns; otherwise
        // the base values stay.
        if (cursor.getColumnIndex("expensee_total") >= 0) {
            setTotal_formatted(column(cursor, "expensee_total"));
            setDate_formatted(column(cursor, "expense_date"));
            setStatus_formatted(column(cursor, "expense_status_formatted"));
        }
    }

    /** The row of an expense just saved, for the local lists ({@code isFromContactDetails}: a contact's list). */
    public ExpenseList(Expense expense, boolean isFromContactDetails) {
        // Set before the null check, so a null expense still gives a row that carries the flag,
        // with every other field left null.
        this.isFromContactDetails = isFromContactDetails;
        if (expense == null) return;
        expense_id = expense.getExpense_id();
        // vendorName and has_attachment are not copied from the Expense, so they stay null and
        // false for a row built this way.
        account_name = expense.getAccount_name();
        paidThroughAccountName = expense.getPaid_through_account_name();
        setDate(expense.getDate());
        setDate_formatted(expense.getDate_formatted());
        // A null amount stays null rather than becoming the text "null"; otherwise the amount is
        // stored as its string form.
        setTotal(expense.getAmount() == null ? null : String.valueOf(expense.getAmount()));
        setTotal_formatted(expense.getTotal_formatted());
        setStatus(expense.getStatus());
        setStatus_formatted(expense.getStatus_formatted());
        setCustomer_id(expense.getCustomer_id());
        setCustomer_name(expense.getCustomer_name());
        setReference_number(expense.getReference_number());
        setCurrency_code(expense.getCurrency_code());
    }

    /** A row of an associated-transactions list of a contact ({@code isFromContactDetails}). */
    public ExpenseList(Cursor cursor, boolean isFromContactDetails) {
        // Runs the full cursor read first, so the two assignments below override what that read
        // set for expense_id and account_name.
        this(cursor);
        this.isFromContactDetails = isFromContactDetails;
        // The associated table's columns, as ProviderBatchWriter.insertExpenseLists writes them.
        if (isFromContactDetails) {
            // In this layout account_name receives the transaction_number column, so for a
            // contact's list getAccount_name returns that value.
            expense_id = column(cursor, "transaction_id");
            account_name = column(cursor, "transaction_number");
        }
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

    /**
     * Reads and writes the base class's customer_name, so this pair and
     * getCustomer_name/setCustomer_name always agree.
     */
    public String getCustomerName() {
        return getCustomer_name();
    }

    public void setCustomerName(String customerName) {
        setCustomer_name(customerName);
    }

    public String getVendorName() {
        return vendorName;
    }
}
