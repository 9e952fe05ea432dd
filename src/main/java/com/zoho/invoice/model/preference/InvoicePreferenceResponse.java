package com.zoho.invoice.model.preference;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.transaction.QRCodeDetails;
import java.io.Serializable;

/**
 * The response of the invoice preferences request: the preferences (of which the app reads the QR code
 * settings) and the response status.
 */
public class InvoicePreferenceResponse implements Serializable {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("preferences")
    private InvoicePreferences preferenceDetails;

    public InvoicePreferenceResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public InvoicePreferences getPreferenceDetails() {
        return preferenceDetails;
    }

    public void setPreferenceDetails(InvoicePreferences preferenceDetails) {
        this.preferenceDetails = preferenceDetails;
    }

    /** The invoice preferences: the QR code printed on invoices. */
    public static class InvoicePreferences implements Serializable {

        @SerializedName("qr_code_details")
        private QRCodeDetails qrCodeDetails;

        public QRCodeDetails getQrCodeDetails() {
            return qrCodeDetails;
        }
    }

}
