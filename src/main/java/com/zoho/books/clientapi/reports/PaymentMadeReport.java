/*
 * Holds one page of the report as Gson reads it by @SerializedName key: VendorPayment rows plus
 * the page's dates, filter, paging flag and total. Rows expose getters only, and the page has
 * setters just for its row list and its paging flag. Amounts and dates are display strings, and
 * none is parsed.
 */
package com.zoho.books.clientapi.reports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the payments made report: the payments to vendors in the chosen range, the range's
 * dates and filter, whether more pages follow, and the formatted total.
 */
public class PaymentMadeReport implements Serializable {

    /** A payment made to a vendor, as the report row shows it. */
    public static class VendorPayment implements Serializable {
        @SerializedName("vendor_name")
        private String vendor_name;

        @SerializedName("date_formatted")
        private String date_formatted;

        @SerializedName("amount_formatted")
        private String amount_formatted;

        @SerializedName("reference_number")
        private String reference_number;

        /**
         * Like every string here, null when the key is absent.
         */
        @SerializedName("bill_number")
        private String bill_number;

        public String getVendor_name() {
            return vendor_name;
        }

        public String getDate_formatted() {
            return date_formatted;
        }

        public String getAmount_formatted() {
            return amount_formatted;
        }

        public String getReference_number() {
            return reference_number;
        }

        public String getBill_number() {
            return bill_number;
        }
    }

    /**
     * Starts empty and stays so when the key is absent, since Gson constructs the object through
     * its no-argument constructor.
     */
    @SerializedName("vendor_payments")
    private ArrayList<VendorPayment> vendorPayment = new ArrayList<>();

    /**
     * False by default, so a missing key reads as no further pages.
     */
    @SerializedName("has_more_page")
    private boolean has_more_page;

    @SerializedName("from_date_formatted")
    private String from_date_formatted;

    @SerializedName("to_date_formatted")
    private String to_date_formatted;

    @SerializedName("applied_filter")
    private String applied_filter;

    /**
     * The field name drops the formatted suffix, but getTotalAmount returns the formatted text
     * from total_amount_formatted.
     */
    @SerializedName("total_amount_formatted")
    private String totalAmount;

    public ArrayList<VendorPayment> getVendorPayment() {
        return vendorPayment;
    }

    public void setVendorPayment(ArrayList<VendorPayment> vendorPayment) {
        this.vendorPayment = vendorPayment;
    }

    public boolean isHas_more_page() {
        return has_more_page;
    }

    public void setHas_more_page(boolean has_more_page) {
        this.has_more_page = has_more_page;
    }

    public String getFrom_date_formatted() {
        return from_date_formatted;
    }

    public String getTo_date_formatted() {
        return to_date_formatted;
    }

    public String getApplied_filter() {
        return applied_filter;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
