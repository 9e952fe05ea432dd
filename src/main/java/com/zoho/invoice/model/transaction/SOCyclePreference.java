/*
 * Holds the three automatic-creation switches and an optional shipment preference for sales
 * orders, read by Gson and written back by constructSOPreferenceJSON. The switches are plain
 * booleans, so a response without them reads as false and is sent back as false. The nested
 * shipment preference is the only part that may be absent.
 */
package com.zoho.invoice.model.transaction;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * What confirming a sales order creates on its own: an invoice, a package and a shipment, with
 * how the shipment is made.
 */
public class SOCyclePreference implements Serializable {

    @SerializedName("can_create_invoice")
    private boolean can_create_invoice;

    @SerializedName("can_create_package")
    private boolean can_create_package;

    @SerializedName("can_create_shipment")
    private boolean can_create_shipment;

    @SerializedName("shipment_preference")
    private SOCycleShipmentPreference shipment_preference;

    public boolean getCan_create_invoice() {
        return can_create_invoice;
    }

    public void setCan_create_invoice(boolean can_create_invoice) {
        this.can_create_invoice = can_create_invoice;
    }

    public boolean getCan_create_package() {
        return can_create_package;
    }

    public void setCan_create_package(boolean can_create_package) {
        this.can_create_package = can_create_package;
    }

    public boolean getCan_create_shipment() {
        return can_create_shipment;
    }

    public void setCan_create_shipment(boolean can_create_shipment) {
        this.can_create_shipment = can_create_shipment;
    }

    public SOCycleShipmentPreference getShipment_preference() {
        return shipment_preference;
    }

    public void setShipment_preference(SOCycleShipmentPreference shipment_preference) {
        this.shipment_preference = shipment_preference;
    }

    /** The body that saves these choices; the shipment preference goes in only when set. */
    public String constructSOPreferenceJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("can_create_invoice", can_create_invoice);
        json.put("can_create_package", can_create_package);
        json.put("can_create_shipment", can_create_shipment);
        // When no shipment preference is set, the key is left out entirely rather than sent as
        // null, so only the three switches go in the body.
        if (shipment_preference != null) {
            JSONObject shipment = new JSONObject();
            // Copies the two values into a fresh object instead of serialising the preference
            // itself. With the org.json put, a null carrier drops the default_carrier key, while
            // deliver_shipments is always written.
            shipment.put("default_carrier", shipment_preference.getDefault_carrier());
            shipment.put("deliver_shipments", shipment_preference.getDeliver_shipments());
            json.put("shipment_preference", shipment);
        }
        return json.toString();
    }
}
