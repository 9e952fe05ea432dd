/*
 * Gson fills the field's settings from JSON, setters edit them, and constructJSONStringNew turns
 * them back into a request body. Because a no-arg constructor exists, Gson runs the field
 * initializers, so active stays true when "is_active" is missing. active and basecurrencyAmount
 * have getters but no setters and are never written into the request, so they only carry what was
 * received.
 */
package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom field of a module as its settings screen edits it: label, data type, default value, the
 * auto-number parts, the PII handling and whether it is mandatory, shown on the PDF and active.
 */
public class CustomField implements Serializable {

    @SerializedName("customfield_id")
    private String customfield_id;

    @SerializedName("label")
    private String label;

    /**
     * The field's default value, sent as "value" and dropped by org.json when null.
     */
    @SerializedName("value")
    private String value;

    @SerializedName("data_type")
    private String data_type;

    @SerializedName("entity")
    private String entity;

    /**
     * Sent only when non-null.
     */
    @SerializedName("pii_type")
    private String pii_type;

    @SerializedName("show_on_pdf")
    private boolean show_on_pdf;

    /**
     * The three auto-number parts go into the request only when data_type is "autonumber".
     */
    @SerializedName("autonumber_prefix")
    private String autonumber_prefix;

    @SerializedName("autonumber_start")
    private String autonumber_start;

    @SerializedName("autonumber_suffix")
    private String autonumber_suffix;

    public CustomField() {
    }

    public String getCustomfield_id() {
        return customfield_id;
    }

    public void setCustomfield_id(String customfield_id) {
        this.customfield_id = customfield_id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getPii_type() {
        return pii_type;
    }

    public void setPii_type(String pii_type) {
        this.pii_type = pii_type;
    }

    public boolean getShow_on_pdf() {
        return show_on_pdf;
    }

    public void setShow_on_pdf(boolean show_on_pdf) {
        this.show_on_pdf = show_on_pdf;
    }

    public String getAutonumber_prefix() {
        return autonumber_prefix;
    }

    public void setAutonumber_prefix(String autonumber_prefix) {
        this.autonumber_prefix = autonumber_prefix;
    }

    public String getAutonumber_start() {
        return autonumber_start;
    }

    public void setAutonumber_start(String autonumber_start) {
        this.autonumber_start = autonumber_start;
    }

    public String getAutonumber_suffix() {
        return autonumber_suffix;
    }

    public void setAutonumber_suffix(String autonumber_suffix) {
        this.autonumber_suffix = autonumber_suffix;
    }

    @SerializedName("is_mandatory")
    private boolean mandatory;

    /**
     * Starts true, so a field is active unless the JSON says otherwise; no setter changes it
     * afterwards.
     */
    @SerializedName("is_active")
    private boolean active = true;

    @SerializedName("is_basecurrency_amount")
    private boolean basecurrencyAmount;

    /**
     * The accessor names keep an underscore, so callers use is_mandatory and set_mandatory.
     */
    public boolean is_mandatory() {
        return mandatory;
    }

    public void set_mandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean isActive() {
        return active;
    }

    public boolean is_basecurrency_amount() {
        return basecurrencyAmount;
    }

    /** The name the field's requests are tagged with: its label. */
    public String getFieldName() {
        // Returns the label itself, so renaming the field changes this name too; it is null when
        // no label is set.
        return label;
    }

    /** The body of a create or edit request ("json"); the caller adds the entity id. */
    public HashMap<String, Object> constructJSONStringNew() throws JSONException {
        // A new object is built on each call, so it reflects the current setter values.
        JSONObject json = new JSONObject();
        json.put("label", label);
        json.put("data_type", data_type);
        // org.json removes a key whose value is null, so a null label, data_type, value or entity
        // is left out rather than sent as null.
        json.put("value", value);
        json.put("is_mandatory", mandatory);
        json.put("show_on_pdf", show_on_pdf);
        json.put("entity", entity);
        if (pii_type != null) json.put("pii_type", pii_type);
        // For example, data_type "autonumber" with prefix "INV-" and start "1" adds all three
        // keys, while data_type "text" sends none of them even if they are set.
        if ("autonumber".equals(data_type)) {
            json.put("autonumber_prefix", autonumber_prefix);
            json.put("autonumber_start", autonumber_start);
            json.put("autonumber_suffix", autonumber_suffix);
        }
        // The map holds a single entry, "json", whose value is the JSON text rather than the
        // JSONObject.
        HashMap<String, Object> requestValues = new HashMap<>();
        requestValues.put("json", json.toString());
        return requestValues;
    }

}
