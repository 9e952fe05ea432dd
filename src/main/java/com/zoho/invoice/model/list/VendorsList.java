package com.zoho.invoice.model.list;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A vendor row of the vendor list, with what is owed to the vendor and its unused credits.
 */
public class VendorsList extends BaseContactsList implements Serializable {

    @SerializedName("outstanding_payable_amount_formatted")
    private String outstanding_payable_amount_formatted;

    @SerializedName("unused_credits_payable_amount_formatted")
    private String unused_credits_payable_amount_formatted;

    public VendorsList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public VendorsList(Cursor cursor) {
        super(cursor);
        outstanding_payable_amount_formatted = column(cursor, "payables");
        unused_credits_payable_amount_formatted = column(cursor, "unused_credits_payables");
    }

    public String getOutstanding_payable_amount_formatted() {
        return outstanding_payable_amount_formatted;
    }

    public void setOutstanding_payable_amount_formatted(String outstanding_payable_amount_formatted) {
        this.outstanding_payable_amount_formatted = outstanding_payable_amount_formatted;
    }

    public String getUnused_credits_payable_amount_formatted() {
        return unused_credits_payable_amount_formatted;
    }

    public void setUnused_credits_payable_amount_formatted(String unused_credits_payable_amount_formatted) {
        this.unused_credits_payable_amount_formatted = unused_credits_payable_amount_formatted;
    }
}
