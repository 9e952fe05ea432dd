/*
 * Fits a warehouse record onto WarehouseLocation by implementing its abstract getters and setters
 * over the warehouse fields. For example, getLocationId reads warehouse_id and getLocationName
 * reads warehouse_name. Code that only knows WarehouseLocation therefore sees a warehouse's id,
 * name, primary flag and storage flag, and it also gets the parent's stock fields and toString.
 */
package com.zoho.invoice.model.items;

import com.google.gson.annotations.SerializedName;

/** A warehouse of the organisation (when locations are not enabled). */
public class Warehouse extends WarehouseLocation {

    @SerializedName("warehouse_id")
    public String warehouse_id;

    @SerializedName("warehouse_name")
    public String warehouse_name;

    @SerializedName("status")
    public String status;

    @SerializedName("is_primary")
    public boolean is_primary;

    /**
     * This is a boxed Boolean, unlike the other flags, so it stays null when the key is missing
     * instead of turning false.
     */
    @SerializedName("is_permitted_warehouse")
    public Boolean is_permitted_warehouse;

    @SerializedName("is_storage_location_enabled")
    public boolean is_storage_location_enabled;

    @SerializedName("default_receiving_storage_id")
    public String default_receiving_storage_id;

    @SerializedName("tax_reg_no")
    public String tax_reg_no;

    /** The location (branch) the warehouse belongs to. */
    @SerializedName("parent_location_id")
    public String parentID;

    /**
     * Reported through isUserDefaultLineItemLocation. It has no setter here, so only
     * deserialization or direct field access changes it.
     */
    @SerializedName("is_user_default_line_item_location")
    public boolean is_user_default_line_item_location;

    @Override
    public String getLocationId() {
        return warehouse_id;
    }

    @Override
    public String getLocationName() {
        return warehouse_name;
    }

    @Override
    public boolean isPrimary() {
        return is_primary;
    }

    @Override
    public boolean isStorageLocationEnabled() {
        return is_storage_location_enabled;
    }

    @Override
    public boolean isUserDefaultLineItemLocation() {
        return is_user_default_line_item_location;
    }

    /**
     * Writes warehouse_id directly, so getLocationId returns the new value at once; the name and
     * storage setters below work the same way.
     */
    @Override
    public void setLocationId(String locationId) {
        warehouse_id = locationId;
    }

    @Override
    public void setLocationName(String locationName) {
        warehouse_name = locationName;
    }

    @Override
    public void setStorageLocationEnabled(boolean storageLocationEnabled) {
        is_storage_location_enabled = storageLocationEnabled;
    }
}
