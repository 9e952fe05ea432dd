package com.zoho.invoice.model.expense;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.common.BaseJsonModel;

/**
 * The expense responses: an expense (details, save) with the expense preferences the edit page
 * needs (mileage unit, category and rates), and the errors the server reports.
 */
public class ExpenseMEditpageModel extends BaseJsonModel {

    @SerializedName("error_array")
    private String[] error_array;

    @SerializedName("expense")
    private Expense expense;

    @SerializedName("expense_preferences")
    private ExpenseSettings expense_preferences;

    public String[] getError_array() {
        return error_array;
    }

    public void setError_array(String[] error_array) {
        this.error_array = error_array;
    }

    public Expense getExpense() {
        return expense;
    }

    public void setExpense(Expense expense) {
        this.expense = expense;
    }

    public ExpenseSettings getExpense_preferences() {
        return expense_preferences;
    }

    public void setExpense_preferences(ExpenseSettings expense_preferences) {
        this.expense_preferences = expense_preferences;
    }
}
