package com.zoho.invoice.clientapi.invoices;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.zoho.zsm.R;

import java.io.Serializable;

/**
 * A saved card of a contact, as the contact's cards list returns it.
 */
public class CreditCard implements Serializable {

    @SerializedName("card_id")
    private String card_id;

    @SerializedName("last_four_digits")
    private String last_four_digits;

    @SerializedName("expiry_month")
    private int expiry_month;

    @SerializedName("expiry_year")
    private int expiry_year;

    @SerializedName("payment_gateway")
    private String payment_gateway;

    @SerializedName("payment_gateway_formatted")
    private String payment_gateway_formatted;

    /** Whether the card is the one picked on the charge screen; not sent or stored. */
    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCardId() {
        return card_id;
    }

    public String getGateway() {
        return payment_gateway;
    }

    public String getGatewayFormatted() {
        return payment_gateway_formatted;
    }

    public String getPaymentGatewayFormatted() {
        return payment_gateway_formatted;
    }

    public String getLastFourDigits() {
        return last_four_digits;
    }

    /** The "expires on" line of the card row. */
    public String getExpiryDate(Context context) {
        return context.getString(R.string.credit_card_expiry_date, String.valueOf(expiry_month), String.valueOf(expiry_year));
    }

    /** True once the card's expiry month has passed: a card expiring this month is still valid. */
    public boolean isExpired() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int year = now.get(java.util.Calendar.YEAR);
        int month = now.get(java.util.Calendar.MONTH) + 1;
        return expiry_year < year || (expiry_year == year && expiry_month < month);
    }

    /** The card row's icon: the app's payment icon. */
    public Drawable getCreditCardIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_zb_payment);
    }
}
