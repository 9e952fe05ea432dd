/*
 * Gson wrapper whose single field takes the payment_link object of the response. It stays null
 * when that key is absent.
 */
package com.zoho.invoice.model.payments;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The response of a payment link's details request.
 */
public class PaymentLinkDetailsObj implements Serializable {

    @SerializedName("payment_link")
    private PaymentLinks payment_link;

    public PaymentLinkDetailsObj() {
    }

    public PaymentLinks getPayment_link() {
        return payment_link;
    }

    public void setPayment_link(PaymentLinks payment_link) {
        this.payment_link = payment_link;
    }
}
