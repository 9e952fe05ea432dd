/*
 * Carries one tax exemption between three places: Gson fills it from the API's JSON, the Cursor
 * constructor rebuilds it from a stored row, and constructTaxExemptionJsonObject turns the
 * editable fields back into a request body. Between loading and saving, the setters let fields be
 * changed.
 */
package com.zoho.invoice.modules.taxes.model;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tax exemption of the organization, as the API sends it and as the TaxExemptions table stores it
 * (see ProviderBatchWriter.insertTaxExemptions).
 */
public class TaxExemption implements Serializable {

    @SerializedName("tax_exemption_id")
    private String tax_exemption_id;

    @SerializedName("tax_exemption_code")
    private String tax_exemption_code;

    @SerializedName("type")
    private String type;

    @SerializedName("type_formatted")
    private String type_formatted;

    @SerializedName("description")
    private String description;

    public TaxExemption() {
    }

    /** A row of the TaxExemptions table. */
    public TaxExemption(Cursor cursor) {
        // Column names drop the tax_ prefix of the JSON keys. All five fields are read, and a
        // column absent from the cursor leaves its field null.
        tax_exemption_id = getString(cursor, "exemption_id");
        tax_exemption_code = getString(cursor, "exemption_code");
        type = getString(cursor, "type");
        type_formatted = getString(cursor, "type_formatted");
        description = getString(cursor, "description");
    }

    /**
     * This is the same guard as in TaxAuthority: getColumnIndex returns -1 for an absent column,
     * which becomes null instead of being passed to getString.
     */
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }

    public String getTax_exemption_id() {
        return tax_exemption_id;
    }

    public void setTax_exemption_id(String tax_exemption_id) {
        this.tax_exemption_id = tax_exemption_id;
    }

    public String getTax_exemption_code() {
        return tax_exemption_code;
    }

    public void setTax_exemption_code(String tax_exemption_code) {
        this.tax_exemption_code = tax_exemption_code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_formatted() {
        return type_formatted;
    }

    public void setType_formatted(String type_formatted) {
        this.type_formatted = type_formatted;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The body of a create or edit request: the exemption's reason (its code), description and type. */
    public HashMap<String, Object> constructTaxExemptionJsonObject() {
        // Only the code, description and type go into the body; the id and type_formatted are not
        // sent. With org.json, putting a null value removes the key, so an unset field is simply
        // absent.
        JSONObject json = new JSONObject();
        try {
            json.put("tax_exemption_code", tax_exemption_code);
            json.put("description", description);
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> requestValues = new HashMap<>();
        // The whole object travels as one string under the single key json.
        requestValues.put("json", json.toString());
        return requestValues;
    }

    /** Pickers list an exemption by its code. */
    @Override
    public String toString() {
        return tax_exemption_code == null ? "" : tax_exemption_code;
    }

}
