/*
 * Models one tax for three uses: Gson fills it from API responses, the Cursor constructor rebuilds
 * it from a local table row, and three builders turn it into request bodies. The bodies are for a
 * plain tax, a TDS or TCS tax, and the organization's tax settings. The same object also carries
 * settings-level flags that only constructTaxSettingsJsonString reads. The Version passed in
 * decides which optional fields go into each body. JSONObject.put drops a key whose value is null,
 * so an unset field is left out of a body rather than sent as null.
 */
package com.zoho.invoice.modules.taxes.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.util.Version;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A tax rate of the organization, as the taxes API sends it and as the Taxes table stores it.
 */
public class Tax implements Serializable {

    /* The organisation's tax settings (settings/taxreturns answers them as a Tax). */

    @SerializedName("is_tax_registered")
    private boolean is_tax_registered;

    /**
     * Written to the settings body only while is_tax_registered is true.
     */
    @SerializedName("tax_registered_date")
    private String tax_registered_date;

    /**
     * Read by constructTaxSettingsJsonString, and sent only for the India edition.
     */
    @SerializedName("is_composition_scheme_enabled")
    private boolean is_composition_scheme_enabled;

    /**
     * Sent in every settings body, whatever the edition.
     */
    @SerializedName("is_sales_reverse_charge_enabled")
    private boolean is_sales_reverse_charge_enabled;

    /**
     * Sent in every settings body, whatever the edition.
     */
    @SerializedName("international_trade_enabled")
    private boolean international_trade_enabled;

    @SerializedName("is_ni_protocol_applicable")
    private boolean is_ni_protocol_applicable;
    /**
     * Only Gson can set this: there is no setter, and the Cursor constructor leaves it null.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("tax_id")
    private String tax_id;
    @SerializedName("tax_name")
    private String tax_name;
    @SerializedName("tax_name_formatted")
    private String tax_name_formatted;
    /**
     * Boxed, so a missing rate stays null instead of reading as 0; the Cursor constructor keeps it
     * null when the column is absent or NULL.
     */
    @SerializedName("tax_percentage")
    private Double tax_percentage;
    @SerializedName("tax_percentage_formatted")
    private String tax_percentage_formatted;
    @SerializedName("tax_type")
    private String tax_type;
    @SerializedName("tax_type_formatted")
    private String tax_type_formatted;
    @SerializedName("tax_specific_type")
    private String tax_specific_type;
    @SerializedName("tax_specific_type_formatted")
    private String tax_specific_type_formatted;
    @SerializedName("tax_specification")
    private String tax_specification;
    @SerializedName("tax_authority_name")
    private String tax_authority_name;
    @SerializedName("country")
    private String country;
    @SerializedName("country_code")
    private String country_code;
    /**
     * Sent in a plain tax body whenever set; in a TDS or TCS body only for the Mexico edition.
     */
    @SerializedName("tax_factor")
    private String tax_factor;
    @SerializedName("tax_account_id")
    private String tax_account_id;
    @SerializedName("purchase_tax_account_id")
    private String purchase_tax_account_id;
    @SerializedName("tds_payable_account_id")
    private String tds_payable_account_id;
    @SerializedName("tcs_payable_account_id")
    private String tcs_payable_account_id;
    @SerializedName("tcs_receivable_account_id")
    private String tcs_receivable_account_id;
    @SerializedName("tax_amount")
    private BigDecimal tax_amount;
    @SerializedName("tax_amount_formatted")
    private String tax_amount_formatted;

    /**
     * No table column or request body uses it; setTaxOverrideAmount is its only writer in this
     * class.
     */
    private BigDecimal taxOverrideAmount;
    /**
     * Public, and also read through getters that have no setters; the Cursor constructor sets
     * these flags from integer columns.
     */
    @SerializedName("is_value_added")
    public boolean is_value_added;
    @SerializedName("is_default_tax")
    public boolean is_default_tax;
    @SerializedName("is_editable")
    public boolean is_editable;
    /** In a tax group's edit page: the tax is a member of the group. */
    @SerializedName("is_selected")
    public boolean is_selected;
    /**
     * Mapped from is_deleted; getDeleted and getDelete both return it, and the Cursor constructor
     * reads the same column name.
     */
    @SerializedName("is_deleted")
    private boolean deleted;

    /** Whether the draft invoices / sales orders that use this tax are updated with the edited rate. */
    private boolean updateDraftInvoice;

    /**
     * Sent as update_draft_so in the plain tax body, next to update_draft_invoice.
     */
    private boolean updateDraftSalesOrder;

    public Tax() {
    }

    /** A tax preference of a line item: the tax and the specification it applies to ("inter" or "intra"). */
    public Tax(String tax_id, String tax_specification) {
        this.tax_id = tax_id;
        this.tax_specification = tax_specification;
    }

    /** A row of the Taxes table (see ProviderBatchWriter.insertTaxes). */
    public Tax(Cursor cursor) {
        // Columns are looked up by name, so a column missing from the cursor leaves a String null
        // or a flag false instead of throwing.
        tax_id = getString(cursor, "tax_id");
        tax_name = getString(cursor, "tax_name");
        // The table keeps the display percent under tax_percent and the number under
        // tax_percent_value; likewise tax_type holds the formatted text and tax_type_value the raw
        // type.
        tax_percentage_formatted = getString(cursor, "tax_percent");
        int index = cursor.getColumnIndex("tax_percent_value");
        // getColumnIndex gives -1 for an absent column, and the isNull check keeps a NULL cell
        // from being read as a number, so the rate stays null.
        if (index >= 0 && !cursor.isNull(index)) {
            tax_percentage = cursor.getDouble(index);
        }
        tax_type_formatted = getString(cursor, "tax_type");
        tax_type = getString(cursor, "tax_type_value");
        tax_authority_name = getString(cursor, "tax_authority_name");
        tax_specification = getString(cursor, "tax_specification");
        tax_specific_type = getString(cursor, "tax_specific_type");
        tax_specific_type_formatted = getString(cursor, "tax_specific_type_formatted");
        country = getString(cursor, "country");
        // Only the value 1 counts as true; 0, any other number or an absent column gives false.
        is_value_added = getInt(cursor, "is_value_added") == 1;
        is_default_tax = getInt(cursor, "is_default_tax") == 1;
        is_editable = getInt(cursor, "is_editable") == 1;
        deleted = getInt(cursor, "is_deleted") == 1;
    }

    /**
     * Returns null for an absent column, and Cursor.getString gives null for a NULL cell.
     */
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }

    private static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // An absent column reads as 0, which the flag checks turn into false.
        return index >= 0 ? cursor.getInt(index) : 0;
    }

    /**
     * The body of a create or edit request. The authority and the value-added flag are sent by the editions that
     * have them (US, Canada), the tracked country by the EU-trade editions; every edition sends the tax accounts.
     */
    public String constructJsonString(Version version) {
        JSONObject json = new JSONObject();
        try {
            // Name, rate and type are always put, but a null among them is dropped rather than
            // sent.
            json.put("tax_name", tax_name);
            json.put("tax_percentage", tax_percentage);
            json.put("tax_type", tax_type);
            if (tax_specific_type != null) json.put("tax_specific_type", tax_specific_type);
            // For example, Version.us sends tax_authority_name and is_value_added, while
            // Version.india sends neither.
            if (version == Version.us || version == Version.canada) {
                json.put("tax_authority_name", tax_authority_name);
                json.put("is_value_added", is_value_added);
            }
            if (country_code != null) json.put("country_code", country_code);
            if (tax_factor != null) json.put("tax_factor", tax_factor);
            if (tax_account_id != null) json.put("tax_account_id", tax_account_id);
            if (purchase_tax_account_id != null) json.put("purchase_tax_account_id", purchase_tax_account_id);
            // Both draft flags go into every plain tax body and are false unless set.
            json.put("update_draft_invoice", updateDraftInvoice);
            json.put("update_draft_so", updateDraftSalesOrder);
        } catch (JSONException e) {
            // On a JSON error the trace is printed and the partly built body is still returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * The request data of a TDS or TCS tax: its body (tax name, rate, type and accounts; the tax factor for Mexico)
     * under "json", to which the caller adds the "entity".
     */
    public java.util.HashMap<String, Object> constructTDSTCSTaxJsonString(Version version) {
        JSONObject json = new JSONObject();
        try {
            json.put("tax_name", tax_name);
            json.put("tax_percentage", tax_percentage);
            json.put("tax_type", tax_type);
            if (tax_specific_type != null) json.put("tax_specific_type", tax_specific_type);
            // Each account id is added only when set, so a tax with none sends just name, rate and
            // type.
            if (tax_account_id != null) json.put("tax_account_id", tax_account_id);
            if (tds_payable_account_id != null) json.put("tds_payable_account_id", tds_payable_account_id);
            if (tcs_receivable_account_id != null) json.put("tcs_receivable_account_id", tcs_receivable_account_id);
            if (purchase_tax_account_id != null) json.put("purchase_tax_account_id", purchase_tax_account_id);
            // Unlike constructJsonString, the tax factor goes out here only for Version.mx, and
            // only when set.
            if (version == Version.mx && tax_factor != null) json.put("tax_factor", tax_factor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        java.util.HashMap<String, Object> data = new java.util.HashMap<>();
        // The body is stored as a string under "json" in a map made on each call, so the caller
        // can add its own keys to it.
        data.put("json", json.toString());
        return data;
    }

    public boolean is_value_added() {
        return is_value_added;
    }

    public boolean is_default_tax() {
        return is_default_tax;
    }

    public boolean is_editable() {
        return is_editable;
    }

    public boolean getDeleted() {
        return deleted;
    }

    /**
     * Second accessor for the same deleted flag as getDeleted.
     */
    public boolean getDelete() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean getUpdateDraftInvoice() {
        return updateDraftInvoice;
    }

    public void setUpdateDraftInvoice(boolean updateDraftInvoice) {
        this.updateDraftInvoice = updateDraftInvoice;
    }

    public boolean getUpdateDraftSalesOrder() {
        return updateDraftSalesOrder;
    }

    public void setUpdateDraftSalesOrder(boolean updateDraftSalesOrder) {
        this.updateDraftSalesOrder = updateDraftSalesOrder;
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

    public Double getTax_percentage() {
        return tax_percentage;
    }

    public void setTax_percentage(Double tax_percentage) {
        this.tax_percentage = tax_percentage;
    }

    /** The name as the server formats it, else the plain name. */
    public String getTax_name_formatted() {
        return tax_name_formatted != null ? tax_name_formatted : tax_name;
    }

    public String getTax_percentage_formatted() {
        return tax_percentage_formatted;
    }

    public void setTax_percentage_formatted(String tax_percentage_formatted) {
        this.tax_percentage_formatted = tax_percentage_formatted;
    }

    public String getTax_type() {
        return tax_type;
    }

    public void setTax_type(String tax_type) {
        this.tax_type = tax_type;
    }

    public String getTax_type_formatted() {
        return tax_type_formatted;
    }

    public void setTax_type_formatted(String tax_type_formatted) {
        this.tax_type_formatted = tax_type_formatted;
    }

    public String getTax_specific_type() {
        return tax_specific_type;
    }

    public void setTax_specific_type(String tax_specific_type) {
        this.tax_specific_type = tax_specific_type;
    }

    public String getTax_specific_type_formatted() {
        return tax_specific_type_formatted;
    }

    public void setTax_specific_type_formatted(String tax_specific_type_formatted) {
        this.tax_specific_type_formatted = tax_specific_type_formatted;
    }

    public String getTax_specification() {
        return tax_specification;
    }

    public void setTax_specification(String tax_specification) {
        this.tax_specification = tax_specification;
    }

    public String getTax_authority_name() {
        return tax_authority_name;
    }

    public void setTax_authority_name(String tax_authority_name) {
        this.tax_authority_name = tax_authority_name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getTax_factor() {
        return tax_factor;
    }

    public void setTax_factor(String tax_factor) {
        this.tax_factor = tax_factor;
    }

    public String getTax_account_id() {
        return tax_account_id;
    }

    public void setTax_account_id(String tax_account_id) {
        this.tax_account_id = tax_account_id;
    }

    public String getPurchase_tax_account_id() {
        return purchase_tax_account_id;
    }

    public void setPurchase_tax_account_id(String purchase_tax_account_id) {
        this.purchase_tax_account_id = purchase_tax_account_id;
    }

    public String getTds_payable_account_id() {
        return tds_payable_account_id;
    }

    public void setTds_payable_account_id(String tds_payable_account_id) {
        this.tds_payable_account_id = tds_payable_account_id;
    }

    public String getTcs_payable_account_id() {
        return tcs_payable_account_id;
    }

    public void setTcs_payable_account_id(String tcs_payable_account_id) {
        this.tcs_payable_account_id = tcs_payable_account_id;
    }

    public String getTcs_receivable_account_id() {
        return tcs_receivable_account_id;
    }

    public void setTcs_receivable_account_id(String tcs_receivable_account_id) {
        this.tcs_receivable_account_id = tcs_receivable_account_id;
    }

    /**
     * Mapped from tax_amount; none of the request builders in this class send it.
     */
    public BigDecimal getTax_amount() {
        return tax_amount;
    }

    /** The amount the user set for this tax on the tax override sheet, in place of the computed one. */
    public BigDecimal getTaxOverrideAmount() {
        return taxOverrideAmount;
    }

    public void setTaxOverrideAmount(BigDecimal taxOverrideAmount) {
        this.taxOverrideAmount = taxOverrideAmount;
    }

    public void setTax_amount(BigDecimal tax_amount) {
        this.tax_amount = tax_amount;
    }

    public String getTax_amount_formatted() {
        return tax_amount_formatted;
    }

    public void setTax_amount_formatted(String tax_amount_formatted) {
        this.tax_amount_formatted = tax_amount_formatted;
    }

    public String getStatus() {
        return status;
    }

    public boolean is_tax_registered() {
        return is_tax_registered;
    }

    public void setIs_tax_registered(boolean is_tax_registered) {
        this.is_tax_registered = is_tax_registered;
    }

    public String getTax_registered_date() {
        return tax_registered_date;
    }

    public void setTax_registered_date(String tax_registered_date) {
        this.tax_registered_date = tax_registered_date;
    }

    /**
     * Settings flag; the Cursor constructor never sets it, so it stays false on rows read from the
     * table.
     */
    public boolean isCompositionSchemeEnabled() {
        return is_composition_scheme_enabled;
    }

    public boolean isSalesReverseChargeEnabled() {
        return is_sales_reverse_charge_enabled;
    }

    public boolean getInternational_trade_enabled() {
        return international_trade_enabled;
    }

    public boolean is_ni_protocol_applicable() {
        return is_ni_protocol_applicable;
    }

    /**
     * The body of a tax settings save: registration and its date, then the edition's own switches
     * (composition scheme in India, the Northern Ireland protocol where Brexit applies).
     */
    public String constructTaxSettingsJsonString(Version version, boolean isBrexitApplicable) throws JSONException {
        // Unlike the other builders, this one lets a JSONException reach the caller instead of
        // printing it.
        JSONObject json = new JSONObject();
        json.put("is_tax_registered", is_tax_registered);
        // For example, with registration off the date is left out even when one is stored.
        if (is_tax_registered) {
            json.put("tax_registered_date", tax_registered_date);
        }
        if (version == Version.india) {
            json.put("is_composition_scheme_enabled", is_composition_scheme_enabled);
        }
        // Reverse charge and international trade are sent for every edition, unlike the
        // composition scheme and the NI flag.
        json.put("is_sales_reverse_charge_enabled", is_sales_reverse_charge_enabled);
        json.put("international_trade_enabled", international_trade_enabled);
        if (isBrexitApplicable) {
            json.put("is_ni_protocol_applicable", is_ni_protocol_applicable);
        }
        return json.toString();
    }
}
