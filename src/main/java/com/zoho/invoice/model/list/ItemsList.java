/*
 * Holds one item of the item list, built either by Gson from the response keys named on the fields
 * or from a cache cursor. The cursor constructor maps columns to fields through three
 * package-private helpers, column, flag and number; each finds the column by name and falls back
 * to null, false or 0 when the cursor lacks it. Some cached columns are named differently from the
 * response keys, so the two paths fill the same fields from different names.
 */
package com.zoho.invoice.model.list;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An item row of the item list.
 */
public class ItemsList implements Serializable {

    @SerializedName("item_id")
    private String item_id;

    @SerializedName("name")
    private String name;

    @SerializedName("sku")
    private String sku;

    @SerializedName("status")
    private String status;

    @SerializedName("unit")
    private String unit;

    @SerializedName("stock_on_hand_formatted")
    private String stock_on_hand_formatted;

    @SerializedName("image_document_id")
    private String image_document_id;

    @SerializedName("sales_rate_formatted")
    private String sales_rate_formatted;

    @SerializedName("purchase_rate_formatted")
    private String purchase_rate_formatted;

    @SerializedName("combo_type")
    private String combo_type;

    @SerializedName("combo_type_formatted")
    private String combo_type_formatted;

    /**
     * Boxed, so a response that omits the key leaves it null rather than false; the cursor path
     * never leaves it null, because flag returns a primitive that is boxed to true or false.
     */
    @SerializedName("can_be_sold")
    private Boolean can_be_sold;

    @SerializedName("can_be_purchased")
    private Boolean can_be_purchased;

    @SerializedName("track_inventory")
    private Boolean track_inventory;

    /**
     * A primitive, so it is false both when the response omits it and when the cursor lacks the
     * column.
     */
    @SerializedName("is_combo_product")
    public boolean is_combo_product;

    public ItemsList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public ItemsList(Cursor cursor) {
        item_id = column(cursor, "item_id");
        // The cache stores the name under item_name, the stock under available_stock and the two
        // rates under sales_price and purchase_price, so these reads differ from the response
        // keys.
        name = column(cursor, "item_name");
        sku = column(cursor, "sku");
        status = column(cursor, "status");
        unit = column(cursor, "unit");
        stock_on_hand_formatted = column(cursor, "available_stock");
        image_document_id = column(cursor, "image_document_id");
        sales_rate_formatted = column(cursor, "sales_price");
        purchase_rate_formatted = column(cursor, "purchase_price");
        combo_type = column(cursor, "combo_type");
        combo_type_formatted = column(cursor, "combo_type_formatted");
        can_be_sold = flag(cursor, "can_be_sold");
        can_be_purchased = flag(cursor, "can_be_purchased");
        track_inventory = flag(cursor, "track_inventory");
        is_combo_product = flag(cursor, "is_combo_product");
    }

    /**
     * Package-private and static, so other classes of this package can read cache columns the same
     * way; it returns null both for an absent column and for a stored null.
     */
    static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
    }

    /**
     * True only when the column exists and holds exactly 1: a stored 0, a stored 2 or an absent
     * column all give false, so any integer other than 1 reads as false.
     */
    static boolean flag(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 && cursor.getInt(index) == 1;
    }

    /**
     * The integer form of column, returning 0 for an absent column.
     */
    static int number(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getInt(index) : 0;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStock_on_hand_formatted() {
        return stock_on_hand_formatted;
    }

    public void setStock_on_hand_formatted(String stock_on_hand_formatted) {
        this.stock_on_hand_formatted = stock_on_hand_formatted;
    }

    public String getImage_document_id() {
        return image_document_id;
    }

    public void setImage_document_id(String image_document_id) {
        this.image_document_id = image_document_id;
    }

    public String getSales_rate_formatted() {
        return sales_rate_formatted;
    }

    public void setSales_rate_formatted(String sales_rate_formatted) {
        this.sales_rate_formatted = sales_rate_formatted;
    }

    public String getPurchase_rate_formatted() {
        return purchase_rate_formatted;
    }

    public void setPurchase_rate_formatted(String purchase_rate_formatted) {
        this.purchase_rate_formatted = purchase_rate_formatted;
    }

    public String getCombo_type() {
        return combo_type;
    }

    public void setCombo_type(String combo_type) {
        this.combo_type = combo_type;
    }

    public String getCombo_type_formatted() {
        return combo_type_formatted;
    }

    public void setCombo_type_formatted(String combo_type_formatted) {
        this.combo_type_formatted = combo_type_formatted;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it directly throws a NullPointerException
     * on a row parsed from a response without can_be_sold.
     */
    public Boolean getCan_be_sold() {
        return can_be_sold;
    }

    public void setCan_be_sold(Boolean can_be_sold) {
        this.can_be_sold = can_be_sold;
    }

    public Boolean getCan_be_purchased() {
        return can_be_purchased;
    }

    public void setCan_be_purchased(Boolean can_be_purchased) {
        this.can_be_purchased = can_be_purchased;
    }

    public Boolean getTrack_inventory() {
        return track_inventory;
    }

    public void setTrack_inventory(Boolean track_inventory) {
        this.track_inventory = track_inventory;
    }

    public boolean is_combo_product() {
        return is_combo_product;
    }

    public void setIs_combo_product(boolean is_combo_product) {
        this.is_combo_product = is_combo_product;
    }
}
