package com.zoho.invoice.model.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** How the shipments of a confirmed sales order are made: the default carrier, and whether they are marked delivered. */
public class SOCycleShipmentPreference implements Serializable {

    @SerializedName("default_carrier")
    private String default_carrier;

    @SerializedName("deliver_shipments")
    private boolean deliver_shipments;

    public String getDefault_carrier() {
        return default_carrier;
    }

    public void setDefault_carrier(String default_carrier) {
        this.default_carrier = default_carrier;
    }

    public boolean getDeliver_shipments() {
        return deliver_shipments;
    }

    public void setDeliver_shipments(boolean deliver_shipments) {
        this.deliver_shipments = deliver_shipments;
    }
}
