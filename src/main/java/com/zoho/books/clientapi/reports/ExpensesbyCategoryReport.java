/*
 * Holds a page of the report as Gson reads it by @SerializedName key: a list of ExpenseCategory
 * rows plus page-level fields. Only the list and the paging flag have setters; everything else has
 * a getter alone. Counts, amounts and dates all stay strings, already formatted for display.
 */
package com.zoho.books.clientapi.reports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the expenses by category report: each expense account's count and amounts (without
 * and with tax) in the chosen range, the range's dates and filter, whether more pages follow, and
 * the totals.
 */
public class ExpensesbyCategoryReport implements Serializable {

    /** An expense account's row of the report. */
    public static class ExpenseCategory implements Serializable {
        @SerializedName("account_name")
        private String account_name;

        /**
         * A string, not a number, as is expense_count below.
         */
        @SerializedName("count")
        private String count;

        @SerializedName("amount_formatted")
        private String amount_formatted;

        @SerializedName("amount_with_tax_formatted")
        private String amount_with_tax_formatted;

        public String getAccount_name() {
            return account_name;
        }

        public String getCount() {
            return count;
        }

        public String getAmount_formatted() {
            return amount_formatted;
        }

        public String getAmount_with_tax_formatted() {
            return amount_with_tax_formatted;
        }
    }

    /**
     * Empty by default, and it stays so when the key is absent because Gson builds the object
     * through its no-argument constructor. setExpenses can replace it with any list, null
     * included.
     */
    @SerializedName("expenses")
    private ArrayList<ExpenseCategory> expenses = new ArrayList<>();

    /**
     * Filled from the formatted key, so getFromDate and getToDate return display text, not a raw
     * date.
     */
    @SerializedName("from_date_formatted")
    private String fromDate;

    @SerializedName("to_date_formatted")
    private String toDate;

    @SerializedName("applied_filter")
    private String applied_filter;

    /**
     * False when the key is absent, which a caller paging through the report reads as the last
     * page.
     */
    @SerializedName("has_more_page")
    private boolean has_more_page;

    @SerializedName("expense_count")
    private String expense_count;

    @SerializedName("total_amount_formatted")
    private String total_amount_formatted;

    @SerializedName("total_amount_with_tax_formatted")
    private String total_amount_with_tax_formatted;

    public ArrayList<ExpenseCategory> getExpenses() {
        return expenses;
    }

    public void setExpenses(ArrayList<ExpenseCategory> expenses) {
        this.expenses = expenses;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getApplied_filter() {
        return applied_filter;
    }

    public boolean isHas_more_page() {
        return has_more_page;
    }

    public void setHas_more_page(boolean has_more_page) {
        this.has_more_page = has_more_page;
    }

    public String getExpense_count() {
        return expense_count;
    }

    public String getTotal_amount_formatted() {
        return total_amount_formatted;
    }

    public String getTotal_amount_with_tax_formatted() {
        return total_amount_with_tax_formatted;
    }
}
