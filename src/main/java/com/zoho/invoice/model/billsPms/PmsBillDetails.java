/*
 * Holds one bill as a JSON response describes it: Gson fills the private fields through the
 * annotated keys, and screens read them back through the getters. Every amount and date arrives as
 * already-formatted text, so nothing here parses or computes a value, and each one is shown as
 * given.
 */
package com.zoho.invoice.model.billsPms;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A bill offered for billing to a customer.
 */
public class PmsBillDetails implements Serializable {

    /**
     * The id is kept as a string, and a response without this key leaves it null, as it does for
     * every field here.
     */
    @SerializedName("bill_id")
    private String billId;

    @SerializedName("bill_number")
    private String billNumber;

    @SerializedName("vendor_name")
    private String vendorName;

    @SerializedName("total_formatted")
    private String totalFormatted;

    @SerializedName("date_formatted")
    private String dateFormatted;

    /**
     * Kept apart from totalFormatted, and neither is converted to a number, so any arithmetic on
     * amounts has to use other data.
     */
    @SerializedName("billable_amount_formatted")
    private String billableAmountFormatted;

    public PmsBillDetails() {
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getTotalFormatted() {
        return totalFormatted;
    }

    public void setTotalFormatted(String totalFormatted) {
        this.totalFormatted = totalFormatted;
    }

    public String getDateFormatted() {
        return dateFormatted;
    }

    public void setDateFormatted(String dateFormatted) {
        this.dateFormatted = dateFormatted;
    }

    public String getBillableAmountFormatted() {
        return billableAmountFormatted;
    }

    public void setBillableAmountFormatted(String billableAmountFormatted) {
        this.billableAmountFormatted = billableAmountFormatted;
    }
}
