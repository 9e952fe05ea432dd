/*
 * Holds one purchase order for a list row, filled by Gson through the SerializedName keys or from
 * a cached cursor row. The cursor constructor reads the id and number from the generic
 * transaction_id and transaction_number columns. The statuses come from columns named like their
 * JSON keys, and the two booleans come through the inherited flag helper. There is no
 * contact-details constructor, so isFromContactDetails keeps whatever the base constructor leaves.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A purchase order row of its list.
 */
public class PurchaseOrderList extends BaseTransactionList implements Serializable {

    /**
     * The JSON key is purchaseorder_id, but a cached row fills this field from transaction_id.
     */
    @SerializedName("purchaseorder_id")
    private String purchaseorder_id;

    @SerializedName("purchaseorder_number")
    private String purchaseorder_number;

    /**
     * The raw status code. Each status has a paired _formatted field with its display text, and
     * the two are read from separate columns.
     */
    @SerializedName("order_status")
    private String order_status;

    @SerializedName("order_status_formatted")
    private String order_status_formatted;

    /**
     * Only the formatted sub-status is kept here; unlike SalesOrderList, there is no raw
     * sub-status field.
     */
    @SerializedName("order_sub_status_formatted")
    private String order_sub_status_formatted;

    @SerializedName("billed_status")
    private String billed_status;

    @SerializedName("billed_status_formatted")
    private String billed_status_formatted;

    @SerializedName("received_status")
    private String received_status;

    @SerializedName("received_status_formatted")
    private String received_status_formatted;

    /**
     * Public, so callers can write it directly without the setter; Gson fills it by its key either
     * way.
     */
    @SerializedName("is_backorder")
    public boolean is_backorder;

    @SerializedName("is_drop_shipment")
    public boolean is_drop_shipment;

    public PurchaseOrderList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public PurchaseOrderList(Cursor cursor) {
        super(cursor);
        // Each line reads one named column of the row the cursor is already positioned on, so the
        // order of these reads does not matter.
        purchaseorder_id = column(cursor, "transaction_id");
        purchaseorder_number = column(cursor, "transaction_number");
        order_status = column(cursor, "order_status");
        order_status_formatted = column(cursor, "order_status_formatted");
        order_sub_status_formatted = column(cursor, "order_sub_status_formatted");
        billed_status = column(cursor, "billed_status");
        billed_status_formatted = column(cursor, "billed_status_formatted");
        received_status = column(cursor, "received_status");
        received_status_formatted = column(cursor, "received_status_formatted");
        // flag yields a boolean directly, as these two fields need, while every other field is
        // read as a string through column.
        is_backorder = flag(cursor, "is_backorder");
        is_drop_shipment = flag(cursor, "is_drop_shipment");
    }

    public String getPurchaseorder_id() {
        return purchaseorder_id;
    }

    public void setPurchaseorder_id(String purchaseorder_id) {
        this.purchaseorder_id = purchaseorder_id;
    }

    public String getPurchaseorder_number() {
        return purchaseorder_number;
    }

    public void setPurchaseorder_number(String purchaseorder_number) {
        this.purchaseorder_number = purchaseorder_number;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_formatted() {
        return order_status_formatted;
    }

    public void setOrder_status_formatted(String order_status_formatted) {
        this.order_status_formatted = order_status_formatted;
    }

    public String getOrder_sub_status_formatted() {
        return order_sub_status_formatted;
    }

    public void setOrder_sub_status_formatted(String order_sub_status_formatted) {
        this.order_sub_status_formatted = order_sub_status_formatted;
    }

    public String getBilled_status() {
        return billed_status;
    }

    public void setBilled_status(String billed_status) {
        this.billed_status = billed_status;
    }

    public String getBilled_status_formatted() {
        return billed_status_formatted;
    }

    public void setBilled_status_formatted(String billed_status_formatted) {
        this.billed_status_formatted = billed_status_formatted;
    }

    public String getReceived_status() {
        return received_status;
    }

    public void setReceived_status(String received_status) {
        this.received_status = received_status;
    }

    public String getReceived_status_formatted() {
        return received_status_formatted;
    }

    public void setReceived_status_formatted(String received_status_formatted) {
        this.received_status_formatted = received_status_formatted;
    }

    /**
     * Named after the field, so the method and the public field share the name is_backorder.
     */
    public boolean is_backorder() {
        return is_backorder;
    }

    public void setIs_backorder(boolean is_backorder) {
        this.is_backorder = is_backorder;
    }

    public boolean is_drop_shipment() {
        return is_drop_shipment;
    }

    public void setIs_drop_shipment(boolean is_drop_shipment) {
        this.is_drop_shipment = is_drop_shipment;
    }
}
