/*
 * Models one page of a report as Gson reads it. Which list is filled depends on the report: sales
 * holds rows directly, while sales_by_item and customer_payments wrap their rows one level down in
 * a group. Every path ends in the same ReportRow type, which carries the columns of all the
 * reports, so any one row leaves null the fields its report does not send. page_context holds the
 * paging flag, page count, filter and date range, plus a sum_columns row of totals that reuses
 * ReportRow. All values are text formatted by the server; nothing is computed here.
 */
package com.zoho.invoice.model.reports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a sales report (by customer, by salesperson, by item) or of the payments-received report:
 * its rows, the column totals and the paging and date filter it was made with.
 */
public class SalesReports implements Serializable {

    /** Rows of the by-customer and by-salesperson reports. */
    @SerializedName("sales")
    private ArrayList<ReportRow> sales;

    /** The by-item report: one group whose sales are the item rows. */
    @SerializedName("sales_by_item")
    private ArrayList<SalesGroup> sales_by_item;

    /** The payments-received report: one group whose customerpayments are the rows. */
    @SerializedName("customer_payments")
    private ArrayList<PaymentGroup> customer_payments;

    /**
     * Null when the response has no page_context key, so a caller must check it before reading
     * totals or paging.
     */
    @SerializedName("page_context")
    private ReportPageContext page_context;

    public ArrayList<ReportRow> getSales() {
        return sales;
    }

    public void setSales(ArrayList<ReportRow> sales) {
        this.sales = sales;
    }

    /**
     * This list and customer_payments have getters but no setters, so only Gson fills them.
     */
    public ArrayList<SalesGroup> getSales_by_item() {
        return sales_by_item;
    }

    public ArrayList<PaymentGroup> getCustomer_payments() {
        return customer_payments;
    }

    public ReportPageContext getPage_context() {
        return page_context;
    }

    public void setPage_context(ReportPageContext page_context) {
        this.page_context = page_context;
    }

    /**
     * Rows of every report deserialize into this one class. Gson fills only the fields whose keys
     * the response sends, so a row from one report reads null for another report's columns.
     */
    public static class ReportRow implements Serializable {

        @SerializedName("item_name")
        private String item_name;

        /**
         * Two quantity keys are kept apart, quantity_sold_formatted and quantity_formatted.
         * Whichever one the report sends is filled, and the other stays null.
         */
        @SerializedName("quantity_sold_formatted")
        private String quantity_sold_formatted;

        @SerializedName("quantity_formatted")
        private String quantity_formatted;

        @SerializedName("amount_formatted")
        private String amount_formatted;

        @SerializedName("average_price_formatted")
        private String average_price_formatted;

        @SerializedName("customer_name")
        private String customer_name;

        @SerializedName("salesperson_name")
        private String salesperson_name;

        /**
         * A string even though it counts, so it is shown as sent and never summed here.
         */
        @SerializedName("count")
        private String count;

        @SerializedName("sales_formatted")
        private String sales_formatted;

        /**
         * Stored beside sales_formatted; the class does not derive one value from the other.
         */
        @SerializedName("sales_with_tax_formatted")
        private String sales_with_tax_formatted;

        @SerializedName("date_formatted")
        private String date_formatted;

        @SerializedName("reference_number")
        private String reference_number;

        /**
         * A single string, not a list, so the numbers it names are carried as one piece of text.
         */
        @SerializedName("invoice_numbers")
        private String invoice_numbers;

        /**
         * Kept beside amount_formatted. Both are formatted text, and neither is converted to the
         * other here.
         */
        @SerializedName("bcy_amount_formatted")
        private String bcy_amount_formatted;

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getQuantity_sold_formatted() {
            return quantity_sold_formatted;
        }

        public void setQuantity_sold_formatted(String quantity_sold_formatted) {
            this.quantity_sold_formatted = quantity_sold_formatted;
        }

        public String getQuantity_formatted() {
            return quantity_formatted;
        }

        public void setQuantity_formatted(String quantity_formatted) {
            this.quantity_formatted = quantity_formatted;
        }

        public String getAmount_formatted() {
            return amount_formatted;
        }

        public void setAmount_formatted(String amount_formatted) {
            this.amount_formatted = amount_formatted;
        }

        public String getAverage_price_formatted() {
            return average_price_formatted;
        }

        public void setAverage_price_formatted(String average_price_formatted) {
            this.average_price_formatted = average_price_formatted;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getSalesperson_name() {
            return salesperson_name;
        }

        public void setSalesperson_name(String salesperson_name) {
            this.salesperson_name = salesperson_name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getSales_formatted() {
            return sales_formatted;
        }

        public void setSales_formatted(String sales_formatted) {
            this.sales_formatted = sales_formatted;
        }

        public String getSales_with_tax_formatted() {
            return sales_with_tax_formatted;
        }

        public void setSales_with_tax_formatted(String sales_with_tax_formatted) {
            this.sales_with_tax_formatted = sales_with_tax_formatted;
        }

        public String getDate_formatted() {
            return date_formatted;
        }

        public void setDate_formatted(String date_formatted) {
            this.date_formatted = date_formatted;
        }

        public String getReference_number() {
            return reference_number;
        }

        public void setReference_number(String reference_number) {
            this.reference_number = reference_number;
        }

        public String getInvoice_numbers() {
            return invoice_numbers;
        }

        public void setInvoice_numbers(String invoice_numbers) {
            this.invoice_numbers = invoice_numbers;
        }

        public String getBcy_amount_formatted() {
            return bcy_amount_formatted;
        }

        public void setBcy_amount_formatted(String bcy_amount_formatted) {
            this.bcy_amount_formatted = bcy_amount_formatted;
        }
    }

    /**
     * Wraps the by-item report: its rows sit under this group's own sales key, so reading them
     * goes through the group's getSales() and not the page's.
     */
    public static class SalesGroup implements Serializable {

        @SerializedName("sales")
        private ArrayList<ReportRow> sales;

        public ArrayList<ReportRow> getSales() {
            return sales;
        }

        public void setSales(ArrayList<ReportRow> sales) {
            this.sales = sales;
        }
    }

    /**
     * The same shape for the payments-received report, with rows under customerpayments. That key
     * has no underscore, unlike customer_payments on the page, and each must match the JSON
     * exactly.
     */
    public static class PaymentGroup implements Serializable {

        @SerializedName("customerpayments")
        private ArrayList<ReportRow> customerpayments;

        public ArrayList<ReportRow> getCustomerpayments() {
            return customerpayments;
        }

        public void setCustomerpayments(ArrayList<ReportRow> customerpayments) {
            this.customerpayments = customerpayments;
        }
    }

    public static class ReportPageContext implements Serializable {

        /**
         * The totals reuse the row type, so each sum is read from the same field as the column it
         * totals. For example, getSum_columns().getAmount_formatted() gives the amount column's
         * total.
         */
        @SerializedName("sum_columns")
        private ReportRow sum_columns;

        /**
         * A primitive, so a response without the key reads as false and no further page is
         * assumed.
         */
        @SerializedName("has_more_page")
        private boolean has_more_page;

        /**
         * A string, not a number, so a caller comparing it with a page index has to parse it
         * first.
         */
        @SerializedName("total_pages")
        private String totalPages;

        /**
         * The filter the page was made with, as text; the from and to dates below give its range
         * as formatted strings.
         */
        @SerializedName("applied_filter")
        private String applied_filter;

        @SerializedName("from_date_formatted")
        private String from_date_formatted;

        @SerializedName("to_date_formatted")
        private String to_date_formatted;

        public ReportRow getSum_columns() {
            return sum_columns;
        }

        public void setSum_columns(ReportRow sum_columns) {
            this.sum_columns = sum_columns;
        }

        public boolean getHas_more_page() {
            return has_more_page;
        }

        public void setHas_more_page(boolean has_more_page) {
            this.has_more_page = has_more_page;
        }

        public String getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(String totalPages) {
            this.totalPages = totalPages;
        }

        public String getApplied_filter() {
            return applied_filter;
        }

        public void setApplied_filter(String applied_filter) {
            this.applied_filter = applied_filter;
        }

        public String getFrom_date_formatted() {
            return from_date_formatted;
        }

        public void setFrom_date_formatted(String from_date_formatted) {
            this.from_date_formatted = from_date_formatted;
        }

        public String getTo_date_formatted() {
            return to_date_formatted;
        }

        public void setTo_date_formatted(String to_date_formatted) {
            this.to_date_formatted = to_date_formatted;
        }
    }
}
