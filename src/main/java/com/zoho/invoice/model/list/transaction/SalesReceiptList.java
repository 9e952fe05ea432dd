package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A sales receipt row of its list.
 */
public class SalesReceiptList extends BaseTransactionList implements Serializable {

    @SerializedName("sales_receipt_id")
    private String sales_receipt_id;

    @SerializedName("receipt_number")
    private String receipt_number;

    @SerializedName("payment_mode")
    private String payment_mode;

    public SalesReceiptList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public SalesReceiptList(Cursor cursor) {
        super(cursor);
        sales_receipt_id = column(cursor, "transaction_id");
        receipt_number = column(cursor, "transaction_number");
        payment_mode = column(cursor, "payment_mode");
    }

    /** A row of an associated-transactions list of a contact ({@code isFromContactDetails}). */
    public SalesReceiptList(Cursor cursor, boolean isFromContactDetails) {
        this(cursor);
        this.isFromContactDetails = isFromContactDetails;
        // The associated table keeps the mode as ProviderBatchWriter.insertSalesReceipts writes it.
        if (isFromContactDetails) {
            payment_mode = column(cursor, "payment_mode_formatted");
        }
    }

    /** A row of an associated-transactions list of a contact or of an item. */
    public SalesReceiptList(Cursor cursor, boolean isFromContactDetails, boolean isItemAssociated) {
        this(cursor, isFromContactDetails);
        this.isItemAssociated = isItemAssociated;
    }

    public String getSales_receipt_id() {
        return sales_receipt_id;
    }

    public void setSales_receipt_id(String sales_receipt_id) {
        this.sales_receipt_id = sales_receipt_id;
    }

    public String getReceipt_number() {
        return receipt_number;
    }

    public void setReceipt_number(String receipt_number) {
        this.receipt_number = receipt_number;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }
}
