/*
 * Extends the shared row fields with a delivery challan's id, number and invoiced status, filled
 * by Gson or from a cached cursor row. The cursor constructor reads the id and number from the
 * generic transaction_id and transaction_number columns after super(cursor) has filled the base
 * fields. The two- and three-argument constructors reuse that read and then set the context flags
 * from the base class.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A delivery challan row of its list.
 */
public class DeliveryChallanList extends BaseTransactionList implements Serializable {

    @SerializedName("deliverychallan_id")
    private String deliverychallan_id;

    @SerializedName("deliverychallan_number")
    private String deliverychallan_number;

    @SerializedName("invoiced_status")
    private String invoiced_status;

    @SerializedName("invoiced_status_formatted")
    private String invoiced_status_formatted;

    public DeliveryChallanList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public DeliveryChallanList(Cursor cursor) {
        super(cursor);
        deliverychallan_id = column(cursor, "transaction_id");
        deliverychallan_number = column(cursor, "transaction_number");
        // The cache columns are invoice_status and invoice_status_formatted while the JSON keys
        // are invoiced_status and invoiced_status_formatted; both sources land in the same fields.
        invoiced_status = column(cursor, "invoice_status");
        invoiced_status_formatted = column(cursor, "invoice_status_formatted");
    }

    /** A row of an associated-transactions list of a contact ({@code isFromContactDetails}). */
    public DeliveryChallanList(Cursor cursor, boolean isFromContactDetails) {
        this(cursor);
        this.isFromContactDetails = isFromContactDetails;
    }

    /** A row of an associated-transactions list of a contact or of an item. */
    public DeliveryChallanList(Cursor cursor, boolean isFromContactDetails, boolean isItemAssociated) {
        // Chains through the two-argument constructor, so isFromContactDetails is set before
        // isItemAssociated and both are set after every cursor column has been read.
        this(cursor, isFromContactDetails);
        this.isItemAssociated = isItemAssociated;
    }

    public String getDeliverychallan_id() {
        return deliverychallan_id;
    }

    public void setDeliverychallan_id(String deliverychallan_id) {
        this.deliverychallan_id = deliverychallan_id;
    }

    public String getDeliverychallan_number() {
        return deliverychallan_number;
    }

    public void setDeliverychallan_number(String deliverychallan_number) {
        this.deliverychallan_number = deliverychallan_number;
    }

    public String getInvoiced_status() {
        return invoiced_status;
    }

    public void setInvoiced_status(String invoiced_status) {
        this.invoiced_status = invoiced_status;
    }

    public String getInvoiced_status_formatted() {
        return invoiced_status_formatted;
    }

    public void setInvoiced_status_formatted(String invoiced_status_formatted) {
        this.invoiced_status_formatted = invoiced_status_formatted;
    }
}
