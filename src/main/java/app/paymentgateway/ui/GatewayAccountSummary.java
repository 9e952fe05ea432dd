/*
 * Setters each write one entry of an ordered map keyed by the server's field name, and getters
 * read it back as a string, so setters that share a key overwrite each other. fill seeds the map
 * from a loaded account; toJson copies the map, then adds the secrets and payment options only
 * when they are set.
 */
package app.paymentgateway.ui;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A gateway's account as its setup form fills it: the typed values by the gateway's field names, and
 * up to three secret fields that reach it already encrypted. toJson is the body the gateway is
 * saved with.
 */
public class GatewayAccountSummary implements Serializable {

    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    /**
     * Kept outside the map, so fill never sets them and toJson adds each only when it is non-null.
     */
    private String passwordField1;
    private String passwordField2;
    private String passwordField3;

    private Object paymentOptions;

    /** The gateway's saved values, as its settings answer gives them. */
    public void fill(JSONObject account) {
        // A null account leaves the map untouched.
        if (account == null) {
            return;
        }
        java.util.Iterator<String> keys = account.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = account.opt(key);
            // Only scalar values are kept: JSON null, nested objects and arrays are skipped, so
            // a=1, b={...}, c=null leaves just a=1; a kept value overwrites any entry with the
            // same key.
            if (value != JSONObject.NULL && !(value instanceof JSONObject) && !(value instanceof org.json.JSONArray)) {
                values.put(key, value);
            }
        }
    }

    private void put(String key, Object value) {
        values.put(key, value);
    }

    public String get(String key) {
        Object value = values.get(key);
        // Values come back through String.valueOf, so a number 5 from fill reads as "5" and true
        // as "true"; a missing key gives null.
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Both setGatewayType and setGateway_type write gateway_type; several setters below likewise
     * share a key.
     */
    public void setGatewayType(String value) { put("gateway_type", value); }
    public String getGateway_type() { return get("gateway_type"); }
    public void setGateway_type(String value) { put("gateway_type", value); }
    public String getKey_id() { return get("key_id"); }
    public void setKey_id(String value) { put("key_id", value); }
    public String getKey_secret() { return get("key_secret"); }
    public void setKey_secret(String value) { put("key_secret", value); }
    public String getCurrency_id() { return get("currency_id"); }
    public void setCurrency_id(String value) { put("currency_id", value); }
    /**
     * setGatewayName and setPaymentGateway both write gateway_name.
     */
    public void setGatewayName(String value) { put("gateway_name", value); }
    public void setPaymentGateway(String value) { put("gateway_name", value); }
    public void setUserName(String value) { put("user_name", value); }
    /**
     * These three each write a single key: vendor, partner and org_unit respectively.
     */
    public void setVendorOrSignature(String value) { put("vendor", value); }
    public void setPartnerOrOrgUnit(String value) { put("partner", value); }
    public void setOrgUnitOrApiIdentifier(String value) { put("org_unit", value); }
    public void setApiIdentifier(String value) { put("api_identifier", value); }
    public void setApiLoginId(String value) { put("api_login_id", value); }
    public void setMerchantId(String value) { put("merchant_id", value); }
    public void setShortCode(String value) { put("short_code", value); }
    /**
     * Same key as setCurrency_id, so whichever runs last decides the currency sent.
     */
    public void setCurrencyId(String value) { put("currency_id", value); }
    public void setAccountId(String value) { put("account_id", value); }
    public void setAccountName(String value) { put("account_name", value); }
    public void setCountry(String value) { put("country", value); }
    /** The PayTabs form's names: its profile id, account name and country. */
    public String getAccount_id() { return get("account_id"); }
    public void setAccount_id(String value) { put("account_id", value); }
    public String getAccount_name() { return get("account_name"); }
    public void setAccount_name(String value) { put("account_name", value); }
    public String getCountry() { return get("country"); }
    public void setSelectedAccountId(String value) { put("deposit_to_account_id", value); }
    /**
     * setOrgId and setOrganizationId both write organization_id.
     */
    public void setOrgId(String value) { put("organization_id", value); }
    public void setOrganizationId(String value) { put("organization_id", value); }
    public void setLocationId(String value) { put("location_id", value); }
    public void setAccessId(String value) { put("access_id", value); }

    /** The merchant's balance / id value the gateway reports (Paytm shows it as the merchant id). */
    public String getBalance() {
        // merchant_id wins when it is set; balance is read only without it, so a summary holding
        // both returns the merchant id.
        String merchant = get("merchant_id");
        return merchant != null ? merchant : get("balance");
    }

    /** The payment methods the gateway is offered for (a gateway's own options object). */
    public void setPaymentOptions(Object options) {
        paymentOptions = options;
    }

    public String getPasswordField1() { return passwordField1; }
    public void setPasswordField1(String value) { passwordField1 = value; }
    public String getPasswordField2() { return passwordField2; }
    public void setPasswordField2(String value) { passwordField2 = value; }
    public String getPasswordField3() { return passwordField3; }
    public void setPasswordField3(String value) { passwordField3 = value; }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Each entry keeps its stored type, so numbers loaded by fill stay numbers in the body
            // rather than strings.
            json.put(entry.getKey(), entry.getValue());
        }
        // Null secrets are left out rather than sent as null, so an untouched field is absent from
        // the body.
        if (passwordField1 != null) json.put("password_field1", passwordField1);
        if (passwordField2 != null) json.put("password_field2", passwordField2);
        if (passwordField3 != null) json.put("password_field3", passwordField3);
        // If Gson renders the options as anything but a JSON object, the JSONObject constructor
        // throws a JSONException out of toJson.
        if (paymentOptions != null) json.put("payment_options", new JSONObject(new com.google.gson.Gson().toJson(paymentOptions)));
        return json;
    }
}
