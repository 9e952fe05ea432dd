/*
 * Describes one location as Gson reads it from snake_case keys into public fields. The class
 * extends WarehouseLocation and overrides that type's camelCase accessors so that each one reads
 * or writes the same field Gson fills, and code holding a WarehouseLocation sees the parsed
 * values. Several fields have two getters, an underscore one and an override, and both return the
 * same field.
 */
package com.zoho.invoice.model.organization.metaparams;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.items.WarehouseLocation;
import com.zoho.invoice.model.settings.misc.Address;

/** A location (branch or warehouse location) of the organisation, as the meta params and the branches table give it. */
public class LocationDetails extends WarehouseLocation {

    /**
     * The fields are public, so callers can read or write them directly as well as through the
     * accessors below; both paths act on the same storage.
     */
    @SerializedName("location_id")
    public String location_id;

    @SerializedName("location_name")
    public String location_name;

    @SerializedName("type")
    public String type;

    @SerializedName("parent_location_id")
    public String parent_location_id;

    @SerializedName("tax_settings_id")
    public String tax_settings_id;

    @SerializedName("default_receiving_storage_id")
    public String default_receiving_storage_id;

    @SerializedName("address")
    public Address address;

    /**
     * Boolean fields start false, so a location whose JSON omits one of these keys reads as not
     * primary, not active, and so on.
     */
    @SerializedName("is_primary")
    public boolean is_primary;

    @SerializedName("is_location_active")
    public boolean is_location_active;

    @SerializedName("is_einvoice_connected")
    public boolean is_einvoice_connected;

    @SerializedName("is_permitted_location")
    public boolean is_permitted_location;

    @SerializedName("is_storage_location_enabled")
    public boolean is_storage_location_enabled;

    @SerializedName("is_user_default_location")
    public boolean is_user_default_location;

    @SerializedName("is_user_default_line_item_location")
    public boolean is_user_default_line_item_location;

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    /**
     * Underscore-named getters. is_user_default_line_item_location is also returned by an override
     * further down, so both names give the same value.
     */
    public boolean is_location_active() {
        return is_location_active;
    }

    public boolean is_einvoice_connected() {
        return is_einvoice_connected;
    }

    public boolean is_permitted_location() {
        return is_permitted_location;
    }

    public boolean is_user_default_location() {
        return is_user_default_location;
    }

    public boolean is_user_default_line_item_location() {
        return is_user_default_line_item_location;
    }

    /**
     * These overrides send the superclass accessors to the fields filled here, so a caller using
     * the superclass type gets the parsed location id, name and flags.
     */
    @Override
    public String getLocationId() {
        return location_id;
    }

    @Override
    public String getLocationName() {
        return location_name;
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
     * These setters write the same fields as setLocation_id and setLocation_name, so a value set
     * under either name is seen by every getter of that field. setStorageLocationEnabled has no
     * underscore counterpart.
     */
    @Override
    public void setLocationId(String locationId) {
        location_id = locationId;
    }

    @Override
    public void setLocationName(String locationName) {
        location_name = locationName;
    }

    @Override
    public void setStorageLocationEnabled(boolean storageLocationEnabled) {
        is_storage_location_enabled = storageLocationEnabled;
    }
}
