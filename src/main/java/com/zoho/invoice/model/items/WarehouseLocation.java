/*
 * Holds the stock an item has at one place that keeps stock: its opening stock, batches, storages,
 * serial numbers and stock figures. The place's id, name and flags are left to subclasses through
 * abstract accessors. Gson fills the stock fields from either location_* or warehouse_* keys, so
 * one class reads both kinds of payload. toString builds its label from the subclass's
 * getLocationName.
 */
package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails;
import com.zoho.invoice.model.items.inventoryTracking.StorageDetails;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A place that holds stock: a warehouse, or a location when the organisation uses locations.
 * Holds the stock figures of an item there and the opening stock entered for it; the id, name and
 * flags come from the subclass.
 */
public abstract class WarehouseLocation implements Serializable {

    /**
     * The opening stock and its rate are kept as the strings the JSON carries; nothing here parses
     * them.
     */
    @SerializedName("initial_stock")
    private String initialStock;

    @SerializedName("initial_stock_rate")
    private String initialStockRate;

    /**
     * This list is null when the key is absent. Its getter returns this same list object, so a
     * caller that adds to it changes this object.
     */
    @SerializedName("batches")
    private ArrayList<BatchDetails> batches;

    @SerializedName("storages")
    private ArrayList<StorageDetails> storages;

    @SerializedName("serial_numbers")
    private ArrayList<String> serialNumbers;

    /**
     * Gson fills this from location_stock_on_hand, or from warehouse_stock_on_hand when that is
     * the key present. When writing JSON, Gson uses the first name.
     */
    @SerializedName(value = "location_stock_on_hand", alternate = {"warehouse_stock_on_hand"})
    private Double locationAvailableStock;

    /**
     * This is a boxed Double, so an absent figure stays null and can be told apart from a real 0.
     */
    @SerializedName(value = "location_actual_available_stock", alternate = {"warehouse_actual_available_stock"})
    private Double locationActualAvailableStock;

    /**
     * The formatted figures are display strings taken as sent. This class has no setters for any
     * stock figure, so only deserialization fills them.
     */
    @SerializedName(value = "location_stock_on_hand_formatted", alternate = {"warehouse_stock_on_hand_formatted"})
    private String locationAvailableStockFormatted;

    @SerializedName(value = "location_actual_available_stock_formatted", alternate = {"warehouse_actual_available_stock_formatted"})
    private String locationActualAvailableStockFormatted;

    @SerializedName(value = "location_committed_stock_formatted", alternate = {"warehouse_committed_stock_formatted"})
    private String locationCommittedStockFormatted;

    @SerializedName(value = "location_actual_committed_stock_formatted", alternate = {"warehouse_actual_committed_stock_formatted"})
    private String locationActualCommittedStockFormatted;

    @SerializedName(value = "location_available_for_sale_stock_formatted", alternate = {"warehouse_available_for_sale_stock_formatted"})
    private String locationAvailableForSaleStockFormatted;

    @SerializedName(value = "location_actual_available_for_sale_stock_formatted", alternate = {"warehouse_actual_available_for_sale_stock_formatted"})
    private String locationActualAvailableForSaleStockFormatted;

    /**
     * This class keeps no id, name or flag fields, so every subclass must supply storage for them.
     */
    public abstract String getLocationId();

    public abstract String getLocationName();

    public abstract boolean isPrimary();

    public abstract boolean isStorageLocationEnabled();

    public abstract boolean isUserDefaultLineItemLocation();

    public abstract void setLocationId(String locationId);

    public abstract void setLocationName(String locationName);

    public abstract void setStorageLocationEnabled(boolean storageLocationEnabled);

    /**
     * Returns the raw string; it is null until it is set or read from JSON.
     */
    public String getInitialStock() {
        return initialStock;
    }

    public void setInitialStock(String initialStock) {
        this.initialStock = initialStock;
    }

    public String getInitialStockRate() {
        return initialStockRate;
    }

    public void setInitialStockRate(String initialStockRate) {
        this.initialStockRate = initialStockRate;
    }

    public ArrayList<BatchDetails> getBatches() {
        return batches;
    }

    public void setBatches(ArrayList<BatchDetails> batches) {
        this.batches = batches;
    }

    public ArrayList<StorageDetails> getStorages() {
        return storages;
    }

    public void setStorages(ArrayList<StorageDetails> storages) {
        this.storages = storages;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public ArrayList<String> getSerialNumbers() {
        return serialNumbers;
    }

    public void setSerialNumbers(ArrayList<String> serialNumbers) {
        this.serialNumbers = serialNumbers;
    }

    /** The accounting stock on hand at the location. */
    public Double getLocationAvailableStock() {
        return locationAvailableStock;
    }

    /** The physical stock available at the location. */
    public Double getLocationActualAvailableStock() {
        return locationActualAvailableStock;
    }

    public String getLocationAvailableStockFormatted() {
        return locationAvailableStockFormatted;
    }

    public String getLocationActualAvailableStockFormatted() {
        return locationActualAvailableStockFormatted;
    }

    public String getLocationCommittedStockFormatted() {
        return locationCommittedStockFormatted;
    }

    public String getLocationActualCommittedStockFormatted() {
        return locationActualCommittedStockFormatted;
    }

    public String getLocationAvailableForSaleStockFormatted() {
        return locationAvailableForSaleStockFormatted;
    }

    public String getLocationActualAvailableForSaleStockFormatted() {
        return locationActualAvailableForSaleStockFormatted;
    }

    /**
     * A null name becomes an empty string, so a Warehouse whose warehouse_name is null prints as
     * "" rather than the text null.
     */
    @Override
    public String toString() {
        String name = getLocationName();
        return name == null ? "" : name;
    }
}
