/*
 * Holds the fields shared by the transaction list rows, which the subclasses extend with their own
 * id, number and type-specific fields. A row is filled either by Gson from a list response through
 * the @SerializedName keys or from a cursor over the local cache. Each subclass cursor constructor
 * calls super(cursor) first and then reads its own columns with the package-level helpers column,
 * flag and number. Each helper looks its column up by name and falls back to null, false or 0 when
 * the cursor lacks it, so one query can feed several row types. The two public booleans are not
 * read from a cursor here and are set by the subclass constructors that take them.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The fields every transaction row of a list (invoice, estimate, bill ...) shows.
 */
public class BaseTransactionList implements Serializable {

    @SerializedName("date")
    private String date;

    @SerializedName("date_formatted")
    private String date_formatted;

    @SerializedName("total")
    private String total;

    @SerializedName("total_formatted")
    private String total_formatted;

    /**
     * Protected and without a setter. The cursor constructor leaves it null, so only Gson or a
     * subclass fills it.
     */
    @SerializedName("amount_formatted")
    protected String amount_formatted;

    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String status_formatted;

    @SerializedName("contact_id")
    private String contact_id;

    @SerializedName("contact_name")
    private String contact_name;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("reference_number")
    private String reference_number;

    @SerializedName("currency_code")
    private String currency_code;

    @SerializedName("color_code")
    private String color_code;

    @SerializedName("item_price_formatted")
    private String item_price_formatted;

    @SerializedName("item_quantity_formatted")
    private String item_quantity_formatted;

    @SerializedName("item_total_price_formatted")
    private String item_total_price_formatted;

    /** The row is shown in a contact's details (the contact's own name is left out). */
    public boolean isFromContactDetails;

    /** The row is shown in an item's details (it shows the item's quantity and total). */
    public boolean isItemAssociated;

    /**
     * Leaves every field null and both flags false, for Gson or for filling through the setters.
     */
    public BaseTransactionList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public BaseTransactionList(Cursor cursor) {
        // Each column is looked up by name, so the order of these reads has no effect and a
        // missing column only leaves its own field null.
        date = column(cursor, "date");
        date_formatted = column(cursor, "date_formatted");
        total = column(cursor, "total");
        total_formatted = column(cursor, "total_formatted");
        status = column(cursor, "status");
        status_formatted = column(cursor, "status_formatted");
        contact_id = column(cursor, "contact_id");
        contact_name = column(cursor, "contact_name");
        customer_id = column(cursor, "customer_id");
        customer_name = column(cursor, "customer_name");
        reference_number = column(cursor, "reference_number");
        currency_code = column(cursor, "currency_code");
        // The cache column is custom_status_color while the JSON key is color_code, and both end
        // up in color_code.
        color_code = column(cursor, "custom_status_color");
        item_price_formatted = column(cursor, "item_price_formatted");
        item_quantity_formatted = column(cursor, "item_quantity_formatted");
        item_total_price_formatted = column(cursor, "item_total_price_formatted");
    }

    /**
     * Package-private so the subclass constructors in this package can share it. Returns null when
     * getColumnIndex gives -1, for example for a cursor over a table with no reference_number
     * column.
     */
    static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
    }

    /**
     * True only when the column exists and holds exactly 1. A missing column, 0 or 2 all give
     * false.
     */
    static boolean flag(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 && cursor.getInt(index) == 1;
    }

    /**
     * Returns 0 for a missing column, so a caller cannot tell a missing column from a stored 0.
     */
    static int number(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getInt(index) : 0;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    /**
     * The raw total and total_formatted are separate fields, and setting one does not change the
     * other.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_formatted() {
        return total_formatted;
    }

    /**
     * Returns null for a row built from a cursor unless a subclass has set the field.
     */
    public String getAmount_formatted() {
        return amount_formatted;
    }

    public void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_formatted() {
        return status_formatted;
    }

    public void setStatus_formatted(String status_formatted) {
        this.status_formatted = status_formatted;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    /**
     * Holds the status color from either the JSON color_code key or the cache's
     * custom_status_color column.
     */
    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    /**
     * The three item_ fields come from same-named columns or keys, and each stays null when its
     * source lacks it.
     */
    public String getItem_price_formatted() {
        return item_price_formatted;
    }

    public void setItem_price_formatted(String item_price_formatted) {
        this.item_price_formatted = item_price_formatted;
    }

    public String getItem_quantity_formatted() {
        return item_quantity_formatted;
    }

    public void setItem_quantity_formatted(String item_quantity_formatted) {
        this.item_quantity_formatted = item_quantity_formatted;
    }

    public String getItem_total_price_formatted() {
        return item_total_price_formatted;
    }

    public void setItem_total_price_formatted(String item_total_price_formatted) {
        this.item_total_price_formatted = item_total_price_formatted;
    }
}
