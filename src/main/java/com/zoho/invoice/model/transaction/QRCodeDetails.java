package com.zoho.invoice.model.transaction;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The QR code printed on invoices: whether it is shown, what it encodes (the invoice url or a UPI
 * id, "invoice_url" / "upi_id") and the text beside it.
 */
public class QRCodeDetails implements Serializable {

    @SerializedName("is_qr_enabled")
    private boolean isQREnabled;

    @SerializedName("qr_source")
    private String qrSource;

    @SerializedName("qr_value")
    private String qrValue;

    @SerializedName("qr_description")
    private String qrDescription;

    public boolean isQREnabled() {
        return isQREnabled;
    }

    public void setQREnabled(boolean QREnabled) {
        isQREnabled = QREnabled;
    }

    public String getQrSource() {
        return qrSource;
    }

    public void setQrSource(String qrSource) {
        this.qrSource = qrSource;
    }

    public String getQrValue() {
        return qrValue;
    }

    public void setQrValue(String qrValue) {
        this.qrValue = qrValue;
    }

    public String getQrDescription() {
        return qrDescription;
    }

    public void setQrDescription(String qrDescription) {
        this.qrDescription = qrDescription;
    }

    /** The body that saves the QR code settings; the value goes in only when set. */
    public String constructUPIQRSetupJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("is_qr_enabled", isQREnabled);
        json.put("qr_source", qrSource);
        json.put("qr_description", qrDescription);
        if (qrValue != null) {
            json.put("qr_value", qrValue);
        }
        return json.toString();
    }
}
