/*
 * A holder that Gson fills from JSON keys. The fields are private and have no setters, so values
 * come only from the JSON. A missing is_deleted reads as false.
 */
package app.tds;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One member tax of a TDS tax group, as the TDS tax list answer gives it. */
public class TaxGroupItem implements Serializable {

    @SerializedName("tax_id")
    private String taxId;

    /**
     * Gson fills the field from either key; when it writes JSON, it uses only the first name.
     */
    @SerializedName(value = "tax_text", alternate = {"tax_name"})
    private String taxText;

    @SerializedName(value = "type", alternate = {"tax_type"})
    private String type;

    @SerializedName("is_deleted")
    private boolean deleted;

    @SerializedName(value = "tax_percent", alternate = {"tax_percentage"})
    private String taxPercent;

    public String getTaxId() {
        return taxId;
    }

    public String getTaxText() {
        return taxText;
    }

    public String getType() {
        return type;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getTaxPercent() {
        return taxPercent;
    }
}
