/*
 * Holds one sales order for a list row, filled by Gson from the SerializedName keys or from a
 * cached cursor row. The cursor constructor reads the id and number from the generic
 * transaction_id and transaction_number columns, the many status fields from columns named like
 * their JSON keys, and the three booleans through the inherited flag helper. Most fields come in
 * raw and formatted pairs that are read independently. There is no contact-details or item
 * variant, so the base class's flags keep whatever its constructor sets.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A sales order row of its list.
 */
public class SalesOrderList extends BaseTransactionList implements Serializable {

    /**
     * The JSON key is salesorder_id; a cached row fills this field from transaction_id instead.
     */
    @SerializedName("salesorder_id")
    private String salesorder_id;

    @SerializedName("salesorder_number")
    private String salesorder_number;

    @SerializedName("order_status")
    private String order_status;

    @SerializedName("order_status_formatted")
    private String order_status_formatted;

    /**
     * Unlike PurchaseOrderList, this class keeps both the raw and the formatted sub-status.
     */
    @SerializedName("order_sub_status")
    private String order_sub_status;

    @SerializedName("order_sub_status_formatted")
    private String order_sub_status_formatted;

    /**
     * Only a getter exists for it, so it is set just by Gson or by the cursor constructor.
     */
    @SerializedName("shipment_date_formatted")
    private String shipment_date_formatted;

    @SerializedName("shipped_status")
    private String shipped_status;

    @SerializedName("sales_channel")
    private String sales_channel;

    /**
     * The three _so_status fields have no formatted counterparts here; only the raw values are
     * stored.
     */
    @SerializedName("invoiced_so_status")
    private String invoiced_so_status;

    @SerializedName("shipped_so_status")
    private String shipped_so_status;

    @SerializedName("packed_so_status")
    private String packed_so_status;

    @SerializedName("settlement_status")
    private String settlement_status;

    @SerializedName("settlement_status_formatted")
    private String settlement_status_formatted;

    /**
     * The one field not named after its key. Both the JSON key and the cache column are
     * order_fulfillment_type, while the Java field and its accessors use camel case.
     */
    @SerializedName("order_fulfillment_type")
    private String orderFulfillmentType;

    @SerializedName("paid_status")
    private String paid_status;

    @SerializedName("paid_status_formatted")
    private String paid_status_formatted;

    /**
     * Public boolean fields, writable directly as well as through the setters; Gson fills them by
     * their keys.
     */
    @SerializedName("is_backorder")
    public boolean is_backorder;

    @SerializedName("is_drop_shipment")
    public boolean is_drop_shipment;

    /**
     * A camel-case field for the is_partial_cancel_applicable key; its accessors are
     * isPartialCancelApplicable and setPartialCancelApplicable.
     */
    @SerializedName("is_partial_cancel_applicable")
    public boolean isPartialCancelApplicable;

    public SalesOrderList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public SalesOrderList(Cursor cursor) {
        // Java requires super(cursor) first. Every read below then takes one named column from the
        // row the cursor is already positioned on, so the order of the reads does not matter.
        super(cursor);
        salesorder_id = column(cursor, "transaction_id");
        salesorder_number = column(cursor, "transaction_number");
        order_status = column(cursor, "order_status");
        order_status_formatted = column(cursor, "order_status_formatted");
        order_sub_status = column(cursor, "order_sub_status");
        order_sub_status_formatted = column(cursor, "order_sub_status_formatted");
        shipment_date_formatted = column(cursor, "shipment_date_formatted");
        shipped_status = column(cursor, "shipped_status");
        sales_channel = column(cursor, "sales_channel");
        invoiced_so_status = column(cursor, "invoiced_so_status");
        shipped_so_status = column(cursor, "shipped_so_status");
        packed_so_status = column(cursor, "packed_so_status");
        settlement_status = column(cursor, "settlement_status");
        settlement_status_formatted = column(cursor, "settlement_status_formatted");
        // Read from order_fulfillment_type, the same name as the JSON key, even though the field
        // itself is camel case.
        orderFulfillmentType = column(cursor, "order_fulfillment_type");
        paid_status = column(cursor, "paid_status");
        paid_status_formatted = column(cursor, "paid_status_formatted");
        // The three booleans use flag, which gives the boolean these fields need; every other
        // field is a string read through column.
        is_backorder = flag(cursor, "is_backorder");
        is_drop_shipment = flag(cursor, "is_drop_shipment");
        isPartialCancelApplicable = flag(cursor, "is_partial_cancel_applicable");
    }

    public String getSalesorder_id() {
        return salesorder_id;
    }

    public void setSalesorder_id(String salesorder_id) {
        this.salesorder_id = salesorder_id;
    }

    public String getSalesorder_number() {
        return salesorder_number;
    }

    public void setSalesorder_number(String salesorder_number) {
        this.salesorder_number = salesorder_number;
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

    public String getOrder_sub_status() {
        return order_sub_status;
    }

    public void setOrder_sub_status(String order_sub_status) {
        this.order_sub_status = order_sub_status;
    }

    public String getOrder_sub_status_formatted() {
        return order_sub_status_formatted;
    }

    /**
     * Sits between the sub-status getter and setter and has no setter of its own.
     */
    public String getShipment_date_formatted() {
        return shipment_date_formatted;
    }

    public void setOrder_sub_status_formatted(String order_sub_status_formatted) {
        this.order_sub_status_formatted = order_sub_status_formatted;
    }

    public String getShipped_status() {
        return shipped_status;
    }

    public void setShipped_status(String shipped_status) {
        this.shipped_status = shipped_status;
    }

    public String getSales_channel() {
        return sales_channel;
    }

    public void setSales_channel(String sales_channel) {
        this.sales_channel = sales_channel;
    }

    public String getInvoiced_so_status() {
        return invoiced_so_status;
    }

    public void setInvoiced_so_status(String invoiced_so_status) {
        this.invoiced_so_status = invoiced_so_status;
    }

    public String getShipped_so_status() {
        return shipped_so_status;
    }

    public void setShipped_so_status(String shipped_so_status) {
        this.shipped_so_status = shipped_so_status;
    }

    public String getPacked_so_status() {
        return packed_so_status;
    }

    public void setPacked_so_status(String packed_so_status) {
        this.packed_so_status = packed_so_status;
    }

    public String getSettlement_status() {
        return settlement_status;
    }

    public void setSettlement_status(String settlement_status) {
        this.settlement_status = settlement_status;
    }

    public String getSettlement_status_formatted() {
        return settlement_status_formatted;
    }

    public void setSettlement_status_formatted(String settlement_status_formatted) {
        this.settlement_status_formatted = settlement_status_formatted;
    }

    /**
     * Returns the field that Gson and the cursor both fill from order_fulfillment_type.
     */
    public String getOrderFulfillmentType() {
        return orderFulfillmentType;
    }

    public void setOrderFulfillmentType(String orderFulfillmentType) {
        this.orderFulfillmentType = orderFulfillmentType;
    }

    public String getPaid_status() {
        return paid_status;
    }

    public void setPaid_status(String paid_status) {
        this.paid_status = paid_status;
    }

    public String getPaid_status_formatted() {
        return paid_status_formatted;
    }

    public void setPaid_status_formatted(String paid_status_formatted) {
        this.paid_status_formatted = paid_status_formatted;
    }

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

    public boolean isPartialCancelApplicable() {
        return isPartialCancelApplicable;
    }

    /**
     * This setter drops the "is" of the field name, while the getter keeps it.
     */
    public void setPartialCancelApplicable(boolean isPartialCancelApplicable) {
        this.isPartialCancelApplicable = isPartialCancelApplicable;
    }
}
