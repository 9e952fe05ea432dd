/*
 * Holds the organization's tax settings, filled by Gson from the API and changed through setters
 * while the settings are edited. Two builders turn the current state into request bodies.
 * constructTaxSettingJsonObj covers registration, filing, and the UK or India schemes.
 * constructTaxSettingsPreferenceObj covers TDS, purchase reverse charge and the override
 * preferences. Both send only the keys that apply, with putIfSet dropping null or empty strings,
 * and both wrap the JSON text under the key json; the three formatted date fields are sent by
 * neither.
 */
package com.zoho.invoice.modules.taxes.model;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.util.Version;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The organization's tax settings as the tax settings screen edits them: registration (number, label,
 * date), return filing (period, start date, basis), the edition's schemes (VAT MOSS, flat rate,
 * composition, reverse charge, NI protocol) and TDS.
 */
public class TaxSettings implements Serializable {

    /**
     * Sent whenever the organization is registered, and unlike most string fields it does not pass
     * through putIfSet: an empty string is sent as is, while a null leaves the key out.
     */
    @SerializedName("tax_reg_no")
    private String taxRegNo;

    @SerializedName("tax_reg_no_label")
    private String taxRegNoLabel;

    /**
     * reportingPeriod, taxReturnStartDate, taxBasis and taxAccountBasis are sent only when
     * taxRegistered is true and the value is non-empty.
     */
    @SerializedName("reporting_period")
    private String reportingPeriod;

    /**
     * tdsType and tdsRoundingType reach the preferences body only while tdsEnabled is true.
     * Turning TDS off keeps them on the object but stops sending them.
     */
    @SerializedName("tds_type")
    private String tdsType;

    @SerializedName("tds_rounding_type")
    private String tdsRoundingType;

    @SerializedName("tax_return_start_date")
    private String taxReturnStartDate;

    /**
     * This is the display text of taxReturnStartDate. Neither builder sends it, so changing the
     * date means setting taxReturnStartDate itself.
     */
    @SerializedName("tax_return_start_date_formatted")
    private String taxReturnStartDateFormatted;

    @SerializedName("tax_registered_date")
    private String taxRegisteredDate;

    /**
     * This is the display text of taxRegisteredDate and is never sent; only the raw date goes into
     * the body.
     */
    @SerializedName("tax_registered_date_formatted")
    private String taxRegisteredDateFormatted;

    @SerializedName("eori_number")
    private String eoriNumber;

    @SerializedName("tax_basis")
    private String taxBasis;

    @SerializedName("tax_account_basis")
    private String taxAccountBasis;

    /**
     * flatRatePercentage, predatedFlatRate and preDate are sent only for the UK version, when
     * registered and while flatRateScheme is true.
     */
    @SerializedName("flat_rate_percentage")
    private String flatRatePercentage;

    @SerializedName("predated_flat_rate")
    private String predatedFlatRate;

    @SerializedName("pre_date")
    private String preDate;

    /**
     * This is the display text of preDate and is never sent.
     */
    @SerializedName("pre_date_formatted")
    private String preDateFormatted;

    /**
     * India only: sent when registered and non-empty, whatever the composition scheme is set to.
     */
    @SerializedName("overseas_account_id")
    private String overseasAccountId;

    /**
     * Sent only for India, when registered and while compositionScheme is true.
     */
    @SerializedName("composition_scheme_percentage")
    private String compositionSchemePercentage;

    /**
     * taxRegime, taxNumber, legalName, staggerGroup and eoriNumber are sent for any version once
     * registered, each only when non-empty.
     */
    @SerializedName("tax_regime")
    private String taxRegime;

    /**
     * Both override preferences go into the preferences body whenever they are non-empty, whatever
     * tdsEnabled is.
     */
    @SerializedName("tax_override_preference")
    private String taxOverridePreference;

    @SerializedName("purchase_tax_override_preference")
    private String purchaseTaxOverridePreference;

    @SerializedName("tax_number")
    private String taxNumber;

    @SerializedName("stagger_group")
    private String staggerGroup;

    @SerializedName("legal_name")
    private String legalName;

    /**
     * Sent only by the India branch of the registration body.
     */
    @SerializedName("gstn_user_name")
    private String gstnUserName;

    /**
     * Booleans missing from the JSON keep Java's default of false after Gson parsing.
     * vatMossEnabled and internationalTradeEnabled are sent for every version once registered.
     */
    @SerializedName("vat_moss_enabled")
    private boolean vatMossEnabled;

    @SerializedName("international_trade_enabled")
    private boolean internationalTradeEnabled;

    /**
     * Sent only in the UK branch, together with niProtocolApplicable and
     * domesticReverseChargeEnabled. Its value also decides whether the three flat-rate fields are
     * added.
     */
    @SerializedName("flat_rate_scheme")
    private boolean flatRateScheme;

    /**
     * This is the master switch of constructTaxSettingJsonObj. When it is false, the registration
     * body carries only this flag and the optional tax_region.
     */
    @SerializedName("is_tax_registered")
    private boolean taxRegistered;

    @SerializedName("is_composition_scheme")
    private boolean compositionScheme;

    @SerializedName("is_domestic_reverse_charge_enabled")
    private boolean domesticReverseChargeEnabled;

    @SerializedName("is_ni_protocol_applicable")
    private boolean niProtocolApplicable;

    /**
     * Sales reverse charge is India-only in the registration body, while
     * purchaseReverseChargeEnabled goes into the preferences body for every version.
     */
    @SerializedName("is_sales_reverse_charge_enabled")
    private boolean salesReverseChargeEnabled;

    @SerializedName("is_purchase_reverse_charge_enabled")
    private boolean purchaseReverseChargeEnabled;

    /**
     * Decides whether the TDS type and rounding type are added to the preferences body; the flag
     * itself is always sent.
     */
    @SerializedName("is_tds_enabled")
    private boolean tdsEnabled;

    public String getTaxRegNo() {
        return taxRegNo;
    }

    public void setTaxRegNo(String taxRegNo) {
        this.taxRegNo = taxRegNo;
    }

    public String getTaxRegNoLabel() {
        return taxRegNoLabel;
    }

    public void setTaxRegNoLabel(String taxRegNoLabel) {
        this.taxRegNoLabel = taxRegNoLabel;
    }

    public String getReportingPeriod() {
        return reportingPeriod;
    }

    public void setReportingPeriod(String reportingPeriod) {
        this.reportingPeriod = reportingPeriod;
    }

    public String getTdsType() {
        return tdsType;
    }

    public void setTdsType(String tdsType) {
        this.tdsType = tdsType;
    }

    public String getTdsRoundingType() {
        return tdsRoundingType;
    }

    public void setTdsRoundingType(String tdsRoundingType) {
        this.tdsRoundingType = tdsRoundingType;
    }

    public String getTaxReturnStartDate() {
        return taxReturnStartDate;
    }

    public void setTaxReturnStartDate(String taxReturnStartDate) {
        this.taxReturnStartDate = taxReturnStartDate;
    }

    public String getTaxReturnStartDateFormatted() {
        return taxReturnStartDateFormatted;
    }

    public void setTaxReturnStartDateFormatted(String taxReturnStartDateFormatted) {
        this.taxReturnStartDateFormatted = taxReturnStartDateFormatted;
    }

    public String getTaxRegisteredDate() {
        return taxRegisteredDate;
    }

    public void setTaxRegisteredDate(String taxRegisteredDate) {
        this.taxRegisteredDate = taxRegisteredDate;
    }

    public String getTaxRegisteredDateFormatted() {
        return taxRegisteredDateFormatted;
    }

    public void setTaxRegisteredDateFormatted(String taxRegisteredDateFormatted) {
        this.taxRegisteredDateFormatted = taxRegisteredDateFormatted;
    }

    public String getEoriNumber() {
        return eoriNumber;
    }

    public void setEoriNumber(String eoriNumber) {
        this.eoriNumber = eoriNumber;
    }

    public String getTaxBasis() {
        return taxBasis;
    }

    public void setTaxBasis(String taxBasis) {
        this.taxBasis = taxBasis;
    }

    public String getTaxAccountBasis() {
        return taxAccountBasis;
    }

    public void setTaxAccountBasis(String taxAccountBasis) {
        this.taxAccountBasis = taxAccountBasis;
    }

    public String getFlatRatePercentage() {
        return flatRatePercentage;
    }

    public void setFlatRatePercentage(String flatRatePercentage) {
        this.flatRatePercentage = flatRatePercentage;
    }

    public String getPredatedFlatRate() {
        return predatedFlatRate;
    }

    public void setPredatedFlatRate(String predatedFlatRate) {
        this.predatedFlatRate = predatedFlatRate;
    }

    public String getPreDate() {
        return preDate;
    }

    public void setPreDate(String preDate) {
        this.preDate = preDate;
    }

    public String getPreDateFormatted() {
        return preDateFormatted;
    }

    public void setPreDateFormatted(String preDateFormatted) {
        this.preDateFormatted = preDateFormatted;
    }

    public String getOverseasAccountId() {
        return overseasAccountId;
    }

    public void setOverseasAccountId(String overseasAccountId) {
        this.overseasAccountId = overseasAccountId;
    }

    public String getCompositionSchemePercentage() {
        return compositionSchemePercentage;
    }

    public void setCompositionSchemePercentage(String compositionSchemePercentage) {
        this.compositionSchemePercentage = compositionSchemePercentage;
    }

    public String getTaxRegime() {
        return taxRegime;
    }

    public void setTaxRegime(String taxRegime) {
        this.taxRegime = taxRegime;
    }

    public String getTaxOverridePreference() {
        return taxOverridePreference;
    }

    public void setTaxOverridePreference(String taxOverridePreference) {
        this.taxOverridePreference = taxOverridePreference;
    }

    public String getPurchaseTaxOverridePreference() {
        return purchaseTaxOverridePreference;
    }

    public void setPurchaseTaxOverridePreference(String purchaseTaxOverridePreference) {
        this.purchaseTaxOverridePreference = purchaseTaxOverridePreference;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getStaggerGroup() {
        return staggerGroup;
    }

    public void setStaggerGroup(String staggerGroup) {
        this.staggerGroup = staggerGroup;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getGstnUserName() {
        return gstnUserName;
    }

    public void setGstnUserName(String gstnUserName) {
        this.gstnUserName = gstnUserName;
    }

    public boolean getVatMossEnabled() {
        return vatMossEnabled;
    }

    public void setVatMossEnabled(boolean vatMossEnabled) {
        this.vatMossEnabled = vatMossEnabled;
    }

    public boolean getInternationalTradeEnabled() {
        return internationalTradeEnabled;
    }

    public void setInternationalTradeEnabled(boolean internationalTradeEnabled) {
        this.internationalTradeEnabled = internationalTradeEnabled;
    }

    public boolean getFlatRateScheme() {
        return flatRateScheme;
    }

    public void setFlatRateScheme(boolean flatRateScheme) {
        this.flatRateScheme = flatRateScheme;
    }

    public boolean isTaxRegistered() {
        return taxRegistered;
    }

    public void setTaxRegistered(boolean taxRegistered) {
        this.taxRegistered = taxRegistered;
    }

    public boolean isCompositionScheme() {
        return compositionScheme;
    }

    public void setCompositionScheme(boolean compositionScheme) {
        this.compositionScheme = compositionScheme;
    }

    public boolean isDomesticReverseChargeEnabled() {
        return domesticReverseChargeEnabled;
    }

    public void setDomesticReverseChargeEnabled(boolean domesticReverseChargeEnabled) {
        this.domesticReverseChargeEnabled = domesticReverseChargeEnabled;
    }

    public boolean isNiProtocolApplicable() {
        return niProtocolApplicable;
    }

    public void setNiProtocolApplicable(boolean niProtocolApplicable) {
        this.niProtocolApplicable = niProtocolApplicable;
    }

    public boolean isSalesReverseChargeEnabled() {
        return salesReverseChargeEnabled;
    }

    public void setSalesReverseChargeEnabled(boolean salesReverseChargeEnabled) {
        this.salesReverseChargeEnabled = salesReverseChargeEnabled;
    }

    public boolean isPurchaseReverseChargeEnabled() {
        return purchaseReverseChargeEnabled;
    }

    public void setPurchaseReverseChargeEnabled(boolean purchaseReverseChargeEnabled) {
        this.purchaseReverseChargeEnabled = purchaseReverseChargeEnabled;
    }

    public boolean isTdsEnabled() {
        return tdsEnabled;
    }

    public void setTdsEnabled(boolean tdsEnabled) {
        this.tdsEnabled = tdsEnabled;
    }

    /**
     * The body of the tax settings save: registration, and when registered the filing and scheme
     * fields of the edition. taxRegionParam, when given, names the region (e.g. the UK's nations)
     * the settings are for.
     */
    public HashMap<String, Object> constructTaxSettingJsonObj(Version version, String taxRegionParam) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("is_tax_registered", taxRegistered);
        // Unregistered example: the body is just is_tax_registered false, plus tax_region if one
        // is given. The registration number and filing fields stay on the object but are not sent.
        if (taxRegistered) {
            json.put("tax_reg_no", taxRegNo);
            // putIfSet skips null and empty values, so a blank label or date leaves the key out
            // instead of sending an empty string.
            putIfSet(json, "tax_reg_no_label", taxRegNoLabel);
            putIfSet(json, "tax_registered_date", taxRegisteredDate);
            putIfSet(json, "reporting_period", reportingPeriod);
            putIfSet(json, "tax_return_start_date", taxReturnStartDate);
            putIfSet(json, "tax_basis", taxBasis);
            putIfSet(json, "tax_account_basis", taxAccountBasis);
            putIfSet(json, "tax_regime", taxRegime);
            putIfSet(json, "tax_number", taxNumber);
            putIfSet(json, "legal_name", legalName);
            putIfSet(json, "stagger_group", staggerGroup);
            putIfSet(json, "eori_number", eoriNumber);
            // These two flags are sent for every version once registered, even when false.
            json.put("international_trade_enabled", internationalTradeEnabled);
            json.put("vat_moss_enabled", vatMossEnabled);
            // Example: UK, registered, flatRateScheme false, flatRatePercentage "14.5". The body
            // gets flat_rate_scheme false and the NI protocol and domestic reverse charge flags,
            // but no flat_rate_percentage.
            if (version == Version.uk) {
                json.put("flat_rate_scheme", flatRateScheme);
                if (flatRateScheme) {
                    putIfSet(json, "flat_rate_percentage", flatRatePercentage);
                    putIfSet(json, "pre_date", preDate);
                    putIfSet(json, "predated_flat_rate", predatedFlatRate);
                }
                json.put("is_ni_protocol_applicable", niProtocolApplicable);
                json.put("is_domestic_reverse_charge_enabled", domesticReverseChargeEnabled);
            }
            // This is the India branch. A version that is neither uk nor india gets only the
            // common registration fields.
            if (version == Version.india) {
                json.put("is_composition_scheme", compositionScheme);
                // The percentage is sent only while the composition scheme is on; switching the
                // scheme off leaves the stored percentage unsent.
                if (compositionScheme) putIfSet(json, "composition_scheme_percentage", compositionSchemePercentage);
                json.put("is_sales_reverse_charge_enabled", salesReverseChargeEnabled);
                putIfSet(json, "overseas_account_id", overseasAccountId);
                putIfSet(json, "gstn_user_name", gstnUserName);
            }
        }
        // This is checked outside the registration branch, so a region is named even when the
        // organization is not registered. Null and empty both leave it out.
        if (taxRegionParam != null && !taxRegionParam.isEmpty()) json.put("tax_region", taxRegionParam);
        HashMap<String, Object> requestValues = new HashMap<>();
        // The body is the JSON text under the single key json.
        requestValues.put("json", json.toString());
        return requestValues;
    }

    /** The body of the tax preferences save (US purchase tax): TDS, reverse charge and the override levels. */
    public HashMap<String, Object> constructTaxSettingsPreferenceObj(Version version) throws JSONException {
        // Example: tdsEnabled false, purchase reverse charge true, and both override preferences
        // empty. The body then holds only is_tds_enabled false and
        // is_purchase_reverse_charge_enabled true.
        JSONObject json = new JSONObject();
        json.put("is_tds_enabled", tdsEnabled);
        if (tdsEnabled) {
            putIfSet(json, "tds_type", tdsType);
            putIfSet(json, "tds_rounding_type", tdsRoundingType);
        }
        // Sent on every call, independent of TDS.
        json.put("is_purchase_reverse_charge_enabled", purchaseReverseChargeEnabled);
        putIfSet(json, "tax_override_preference", taxOverridePreference);
        putIfSet(json, "purchase_tax_override_preference", purchaseTaxOverridePreference);
        HashMap<String, Object> requestValues = new HashMap<>();
        requestValues.put("json", json.toString());
        return requestValues;
    }

    /**
     * Shared by both builders: only a non-null, non-empty value becomes a key, so an empty form
     * field is left out instead of being sent as an empty string.
     */
    private static void putIfSet(JSONObject json, String key, String value) throws JSONException {
        if (value != null && !value.isEmpty()) json.put(key, value);
    }
}
