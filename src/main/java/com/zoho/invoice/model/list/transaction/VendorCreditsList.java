/*
 * Holds one vendor credit row of a list, filled either by Gson from the keys in the annotations or
 * from a local cache cursor, with getters and setters over four string fields on top of the base
 * transaction row.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A vendor credit row of its list.
 */
public class VendorCreditsList extends BaseTransactionList implements Serializable {

    @SerializedName("vendor_credit_id")
    private String vendor_credit_id;

    @SerializedName("vendor_credit_number")
    private String vendor_credit_number;

    @SerializedName("e_invoice_status")
    private String eInvoiceStatus;

    @SerializedName("balance_formatted")
    private String balanceFormatted;

    public VendorCreditsList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public VendorCreditsList(Cursor cursor) {
        // The base class reads its shared columns first; only after that are the four
        // vendor-credit columns below read.
        super(cursor);
        // The cache stores the id and number under the generic transaction_id and
        // transaction_number columns, not under the vendor_credit_* keys Gson uses.
        vendor_credit_id = column(cursor, "transaction_id");
        vendor_credit_number = column(cursor, "transaction_number");
        // The column is einvoice_status, without the underscore that the JSON key e_invoice_status
        // has.
        eInvoiceStatus = column(cursor, "einvoice_status");
        balanceFormatted = column(cursor, "balance_formatted");
    }

    public String getVendor_credit_id() {
        return vendor_credit_id;
    }

    public void setVendor_credit_id(String vendor_credit_id) {
        this.vendor_credit_id = vendor_credit_id;
    }

    public String getVendor_credit_number() {
        return vendor_credit_number;
    }

    public void setVendor_credit_number(String vendor_credit_number) {
        this.vendor_credit_number = vendor_credit_number;
    }

    public String getEInvoiceStatus() {
        return eInvoiceStatus;
    }

    public void setEInvoiceStatus(String eInvoiceStatus) {
        this.eInvoiceStatus = eInvoiceStatus;
    }

    public String getBalanceFormatted() {
        return balanceFormatted;
    }

    public void setBalanceFormatted(String balanceFormatted) {
        this.balanceFormatted = balanceFormatted;
    }
}
