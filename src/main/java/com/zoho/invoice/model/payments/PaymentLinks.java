/*
 * Holds one payment link as Gson parses it from the server. Every value is kept as a string,
 * including the amount, exchange rate and times, and several raw values are paired with a
 * formatted copy for display. Callers read and edit it through plain getters and setters.
 * constructJSONString turns the editable part back into the body of the create request. Values the
 * server assigns, such as the id, number, url, status and creation details, never go into that
 * body, and photo_url has a getter but no setter.
 */
package com.zoho.invoice.model.payments;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** A payment link: an amount a customer pays online through the link's url before it expires. */
public class PaymentLinks implements Serializable {

    /**
     * Assigned by the server; constructJSONString never sends it.
     */
    @SerializedName("payment_link_id")
    private String payment_link_id;

    @SerializedName("photo_url")
    private String photo_url;

    @SerializedName("payment_link_number")
    private String payment_link_number;

    /**
     * The only customer value that is sent; name and email are shown but not sent.
     */
    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("customer_email")
    private String customer_email;

    /**
     * Kept and sent as text, with no parsing or rounding.
     */
    @SerializedName("payment_amount")
    private String payment_amount;

    @SerializedName("description")
    private String description;

    /**
     * The raw expiry is sent; the formatted copy is only for display.
     */
    @SerializedName("expiry_time")
    private String expiry_time;

    @SerializedName("expiry_time_formatted")
    private String expiry_time_formatted;

    /**
     * Sent only when non-empty, so an empty string is left out just like null.
     */
    @SerializedName("exchange_rate")
    private String exchange_rate;

    /**
     * Sent only in the Indian edition; the formatted copy is never sent.
     */
    @SerializedName("place_of_supply")
    private String place_of_supply;

    @SerializedName("place_of_supply_formatted")
    private String place_of_supply_formatted;

    /**
     * tax_id goes out only in the Indian edition; tax_name is never sent.
     */
    @SerializedName("tax_id")
    private String tax_id;

    @SerializedName("tax_name")
    private String tax_name;

    @SerializedName("currency_id")
    private String currency_id;

    /**
     * The address the customer pays through, never part of the request.
     */
    @SerializedName("url")
    private String url;

    /**
     * status and status_formatted are filled by the server and never sent.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String status_formatted;

    /**
     * Creator and creation time are likewise only read back.
     */
    @SerializedName("created_by")
    private String created_by;

    @SerializedName("created_time_formatted")
    private String created_time_formatted;

    /**
     * The accessors below read and write the fields as they are, with no checks or copies.
     */
    public String getPayment_link_id() {
        return payment_link_id;
    }

    public void setPayment_link_id(String payment_link_id) {
        this.payment_link_id = payment_link_id;
    }

    public String getPayment_link_number() {
        return payment_link_number;
    }

    public void setPayment_link_number(String payment_link_number) {
        this.payment_link_number = payment_link_number;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public String getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(String payment_amount) {
        this.payment_amount = payment_amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public String getExpiry_time_formatted() {
        return expiry_time_formatted;
    }

    public void setExpiry_time_formatted(String expiry_time_formatted) {
        this.expiry_time_formatted = expiry_time_formatted;
    }

    public String getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public String getPlace_of_supply() {
        return place_of_supply;
    }

    public void setPlace_of_supply(String place_of_supply) {
        this.place_of_supply = place_of_supply;
    }

    public String getPlace_of_supply_formatted() {
        return place_of_supply_formatted;
    }

    public void setPlace_of_supply_formatted(String place_of_supply_formatted) {
        this.place_of_supply_formatted = place_of_supply_formatted;
    }

    public String getTax_id() {
        return tax_id;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public String getTax_name() {
        return tax_name;
    }

    public void setTax_name(String tax_name) {
        this.tax_name = tax_name;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_formatted() {
        return status_formatted;
    }

    public void setStatus_formatted(String status_formatted) {
        this.status_formatted = status_formatted;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_time_formatted() {
        return created_time_formatted;
    }

    public void setCreated_time_formatted(String created_time_formatted) {
        this.created_time_formatted = created_time_formatted;
    }


    /**
     * The body that creates the link. The place of supply and the tax go in only in the Indian
     * edition (isIndiaEdition); the exchange rate and currency only when set.
     */
    public String constructJSONString(boolean isIndiaEdition) throws JSONException {
        // org.json's put removes the key for a null value, so a null customer_id, amount,
        // description or expiry is left out instead of being sent as null.
        JSONObject json = new JSONObject();
        json.put("customer_id", customer_id);
        json.put("payment_amount", payment_amount);
        json.put("description", description);
        json.put("expiry_time", expiry_time);
        // TextUtils.isEmpty is true for null and for an empty string, so both skip the key.
        if (!TextUtils.isEmpty(currency_id)) {
            json.put("currency_id", currency_id);
        }
        if (!TextUtils.isEmpty(exchange_rate)) {
            json.put("exchange_rate", exchange_rate);
        }
        // Example: with isIndiaEdition false, any set tax_id and place_of_supply are dropped.
        // Customer c1 paying 100, with description and expiry set and no currency or rate, gives
        // exactly customer_id, payment_amount, description and expiry_time.
        if (isIndiaEdition) {
            if (!TextUtils.isEmpty(place_of_supply)) {
                json.put("place_of_supply", place_of_supply);
            }
            if (!TextUtils.isEmpty(tax_id)) {
                json.put("tax_id", tax_id);
            }
        }
        return json.toString();
    }

    /** The picture of the customer the link is for. */
    public String getPhoto_url() {
        return photo_url;
    }
}
