package com.zoho.invoice.model.list;

import android.database.Cursor;
import android.text.TextUtils;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A customer row of the customer list, with what the customer owes and its unused credits.
 */
public class CustomersList extends BaseContactsList implements Serializable {

    @SerializedName("outstanding_receivable_amount_formatted")
    private String outstanding_receivable_amount_formatted;

    @SerializedName("unused_credits_receivable_amount_formatted")
    private String unused_credits_receivable_amount_formatted;

    public CustomersList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public CustomersList(Cursor cursor) {
        super(cursor);
        outstanding_receivable_amount_formatted = column(cursor, "receivables");
        unused_credits_receivable_amount_formatted = column(cursor, "unused_credits_receivables");
    }

    public String getOutstanding_receivable_amount_formatted() {
        return outstanding_receivable_amount_formatted;
    }

    public void setOutstanding_receivable_amount_formatted(String outstanding_receivable_amount_formatted) {
        this.outstanding_receivable_amount_formatted = outstanding_receivable_amount_formatted;
    }

    public String getUnused_credits_receivable_amount_formatted() {
        return unused_credits_receivable_amount_formatted;
    }

    public void setUnused_credits_receivable_amount_formatted(String unused_credits_receivable_amount_formatted) {
        this.unused_credits_receivable_amount_formatted = unused_credits_receivable_amount_formatted;
    }

    /** The email shown in the list row, or a dash when the customer has none. */
    public String getEmailPlaceHolderValue() {
        return TextUtils.isEmpty(getEmail()) ? "-" : getEmail();
    }
}
