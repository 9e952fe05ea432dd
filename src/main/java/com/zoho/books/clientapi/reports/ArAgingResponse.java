package com.zoho.books.clientapi.reports;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the AR aging report: the customers' rows in their groups, and the page context with
 * the column totals and whether more pages follow.
 */
public class ArAgingResponse implements Serializable {

    /** A group of rows (by customer, salesperson or currency); "none" when not grouped. */
    public static class ArAgingSummary implements Serializable {
        private String group_name_formatted;

        private ArrayList<InvoiceAgingSummary> invoiceagingsummary = new ArrayList<>();

        public String getGroup_name_formatted() {
            return group_name_formatted;
        }

        public ArrayList<InvoiceAgingSummary> getInvoiceagingsummary() {
            return invoiceagingsummary;
        }

        public void setInvoiceagingsummary(ArrayList<InvoiceAgingSummary> invoiceagingsummary) {
            this.invoiceagingsummary = invoiceagingsummary;
        }
    }

    /** The report's totals: current, overall and one per aging interval. */
    public static class SumColumns implements Serializable {
        private String current_formatted;

        private String total_formatted;

        private ArrayList<SummaryIntervals> intervals = new ArrayList<>();

        public String getCurrent_formatted() {
            return current_formatted;
        }

        public String getTotal_formatted() {
            return total_formatted;
        }

        public ArrayList<SummaryIntervals> getIntervals() {
            return intervals;
        }
    }

    public static class PageContext implements Serializable {
        private boolean has_more_page;

        private SumColumns sum_columns = new SumColumns();

        public boolean getHas_more_page() {
            return has_more_page;
        }

        public void setHas_more_page(boolean has_more_page) {
            this.has_more_page = has_more_page;
        }

        public SumColumns getSum_columns() {
            return sum_columns;
        }
    }

    private PageContext page_context = new PageContext();

    private ArrayList<ArAgingSummary> ar_aging_summary = new ArrayList<>();

    public PageContext getPage_context() {
        return page_context;
    }

    public ArrayList<ArAgingSummary> getAr_aging_summary() {
        return ar_aging_summary;
    }
}
