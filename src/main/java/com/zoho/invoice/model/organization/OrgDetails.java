/*
 * Holds one organization's settings. It can be built three ways: by a JSON parser through the
 * @SerializedName keys, from a database row through the Cursor constructor, or field by field
 * through the setters. The Cursor path reads only a handful of columns, so an object built from a
 * row lacks most of what the JSON path fills, such as time zone, currency and address. Going the
 * other way, constructJsonString turns the editable profile fields into a Gson JsonObject that it
 * stores as a string in a request map, and constructOrgAddressJsonString writes only the address
 * lines with org.json. Several field names differ from their JSON keys and table columns. A key
 * rename must therefore be made separately in the annotation, the column name and the write-back
 * method.
 */
package com.zoho.invoice.model.organization;

import android.database.Cursor;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.settings.misc.Address;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * An organization the user belongs to, as the organizations API lists it.
 */
public class OrgDetails implements Serializable {

    /**
     * Read from organization_id in JSON but from the companyID column in the Cursor constructor,
     * so the two names change independently.
     */
    @SerializedName("organization_id")
    private String companyID;

    @SerializedName("name")
    private String name;

    @SerializedName("time_zone")
    private String timeZoneId;

    @SerializedName("time_zone_formatted")
    private String timeZoneText;

    @SerializedName("language_code")
    private String language;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("industry_type")
    private String industryType;

    @SerializedName("business_type")
    private String businessType;

    @SerializedName("previous_invoicing_option")
    private String previousInvoicingOption;

    /**
     * Parsed from JSON only; neither the Cursor constructor nor the save methods touch it.
     */
    @SerializedName("country")
    private String country;

    @SerializedName("state_code")
    private String stateCode;

    /**
     * The chosen format, written back as date_format by constructJsonString. dateFormatIds and
     * dateFormatNames below are separate lists.
     */
    @SerializedName("date_format")
    private String dateFormat;

    @SerializedName("field_separator")
    private String defaultFieldSeparator;

    /**
     * JSON calls this user_role, while the table column read below is role.
     */
    @SerializedName("user_role")
    private String role;

    @SerializedName("fiscal_year_start_month")
    private String fiscalYearStartMonth;

    @SerializedName("portal_name")
    private String portalName;

    /**
     * Restored from the org_action column by the Cursor constructor, as well as from JSON.
     */
    @SerializedName("org_action")
    private String orgAction;

    /**
     * A separate field from country. The Cursor constructor restores only this one, and
     * constructJsonString sends neither.
     */
    @SerializedName("country_code")
    private String countryCode;

    /** The organization's edition ("us", "india" ...). */
    @SerializedName("version")
    private String version;

    /**
     * Shared by both save methods: constructJsonString nests it whole, while
     * constructOrgAddressJsonString copies four of its fields.
     */
    @SerializedName("address")
    private Address address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("fax")
    private String fax;

    @SerializedName("website")
    private String website;

    /**
     * The profile save sends this id rather than currencyCode, so a currency change on the form
     * must update this field to take effect.
     */
    @SerializedName("currency_id")
    private String currencyId;

    @SerializedName("inventory_start_date")
    private String inventoryStartDate;

    @SerializedName("remit_to_address")
    private String remitToAddress;

    @SerializedName("company_id_label")
    private String companyIDLabel;

    @SerializedName("company_id_value")
    private String companyIDValue;

    @SerializedName("tax_id_label")
    private String taxIDLabel;

    @SerializedName("tax_id_value")
    private String taxIDValue;

    @SerializedName("service_user_number")
    private String serviceUserNumber;

    /** The organization's saved compliance registration values, by the node names of the registration fields. */
    @SerializedName("registration_details")
    private HashMap<String, Object> registrationDetails;

    @SerializedName("org_joined_app_list")
    private ArrayList<String> orgJoinedAppsList;

    /** The field separators, and the date formats' ids and names, of a results block (OrgDetailsResponseParser). */
    private ArrayList<String> fieldSeparators;

    private ArrayList<String> dateFormatIds;

    private ArrayList<String> dateFormatNames;

    /**
     * Zero when the JSON key or the push_notifications_count column is missing.
     */
    @SerializedName("badge_count")
    private int pushNotificationsCount;

    @SerializedName("source")
    private int signupSource;

    /**
     * Stored in the table as the integer column isDefault, where only the value 1 reads as true.
     */
    @SerializedName("is_default_org")
    private boolean defaultOrg;

    @SerializedName("is_transaction_available")
    private boolean transactionAvailable;

    @SerializedName("is_transaction_available_for_timezone")
    private boolean transactionAvailableForTimeZone;

    @SerializedName("is_logo_uploaded")
    private boolean logoUploaded;

    @SerializedName("is_portal_enabled")
    private boolean portalEnabled;

    @SerializedName("is_scan_preference_enabled")
    private boolean scanPreferenceEnabled;

    /**
     * The field starts with a capital letter, so its accessors are isZBClient and setZBClient. The
     * JSON key comes from the annotation, not the field name.
     */
    @SerializedName("is_zbclient")
    private boolean ZBClient;

    /**
     * Used when the object is built by a parser or filled through setters. Every field starts as
     * null, 0 or false.
     */
    public OrgDetails() {
    }

    /** A row of the organizations table (see ProviderBatchWriter.insertOrganizations). */
    public OrgDetails(Cursor cursor) {
        // The cursor must already be positioned on a row, since each read takes the current row.
        // Columns absent from the result become null or 0 through the helpers rather than failing.
        companyID = column(cursor, "companyID");
        name = column(cursor, "name");
        role = column(cursor, "role");
        countryCode = column(cursor, "country_code");
        orgAction = column(cursor, "org_action");
        version = column(cursor, "version");
        // Integer columns stand for booleans: 1 gives true and any other value, such as 0 or 2,
        // gives false. For example, isDefault = 1 marks the default organization.
        defaultOrg = number(cursor, "isDefault") == 1;
        pushNotificationsCount = number(cursor, "push_notifications_count");
        scanPreferenceEnabled = number(cursor, "is_scan_preference_enabled") == 1;
        ZBClient = number(cursor, "is_zbclient") == 1;
        // A raw integer from the source column. It is 0 when the column is missing, the same as
        // when the JSON key is absent.
        signupSource = number(cursor, "source");
    }

    private static String column(Cursor cursor, String name) {
        // getColumnIndex returns -1 for a name the result lacks, and the check turns that into
        // null instead of reading with a negative index.
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
    }

    private static int number(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        // A missing column gives 0, which the constructor reads as false for flags and as a zero
        // count or source.
        return index >= 0 ? cursor.getInt(index) : 0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public String getTimeZoneText() {
        return timeZoneText;
    }

    public void setTimeZoneText(String timeZoneText) {
        this.timeZoneText = timeZoneText;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getPreviousInvoicingOption() {
        return previousInvoicingOption;
    }

    public void setPreviousInvoicingOption(String previousInvoicingOption) {
        this.previousInvoicingOption = previousInvoicingOption;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getDefaultFieldSeparator() {
        return defaultFieldSeparator;
    }

    public void setDefaultFieldSeparator(String defaultFieldSeparator) {
        this.defaultFieldSeparator = defaultFieldSeparator;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getFiscalYearStartMonth() {
        return fiscalYearStartMonth;
    }

    public void setFiscalYearStartMonth(String fiscalYearStartMonth) {
        this.fiscalYearStartMonth = fiscalYearStartMonth;
    }

    public String getPortalName() {
        return portalName;
    }

    public void setPortalName(String portalName) {
        this.portalName = portalName;
    }

    public String getOrgAction() {
        return orgAction;
    }

    public void setOrgAction(String orgAction) {
        this.orgAction = orgAction;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public ArrayList<String> getOrgJoinedAppsList() {
        return orgJoinedAppsList;
    }

    public void setOrgJoinedAppsList(ArrayList<String> orgJoinedAppsList) {
        this.orgJoinedAppsList = orgJoinedAppsList;
    }

    public ArrayList<String> getFieldSeparators() {
        return fieldSeparators;
    }

    public void setFieldSeparators(ArrayList<String> fieldSeparators) {
        this.fieldSeparators = fieldSeparators;
    }

    public ArrayList<String> getDateFormatIds() {
        return dateFormatIds;
    }

    public void setDateFormatIds(ArrayList<String> dateFormatIds) {
        this.dateFormatIds = dateFormatIds;
    }

    public ArrayList<String> getDateFormatNames() {
        return dateFormatNames;
    }

    public void setDateFormatNames(ArrayList<String> dateFormatNames) {
        this.dateFormatNames = dateFormatNames;
    }

    public int getPushNotificationsCount() {
        return pushNotificationsCount;
    }

    public void setPushNotificationsCount(int pushNotificationsCount) {
        this.pushNotificationsCount = pushNotificationsCount;
    }

    public int getSignupSource() {
        return signupSource;
    }

    public void setSignupSource(int signupSource) {
        this.signupSource = signupSource;
    }

    public boolean isDefaultOrg() {
        return defaultOrg;
    }

    public void setDefaultOrg(boolean defaultOrg) {
        this.defaultOrg = defaultOrg;
    }

    public boolean isTransactionAvailable() {
        return transactionAvailable;
    }

    public void setTransactionAvailable(boolean transactionAvailable) {
        this.transactionAvailable = transactionAvailable;
    }

    public boolean isTransactionAvailableForTimeZone() {
        return transactionAvailableForTimeZone;
    }

    public void setTransactionAvailableForTimeZone(boolean transactionAvailableForTimeZone) {
        this.transactionAvailableForTimeZone = transactionAvailableForTimeZone;
    }

    public boolean isLogoUploaded() {
        return logoUploaded;
    }

    public void setLogoUploaded(boolean logoUploaded) {
        this.logoUploaded = logoUploaded;
    }

    public boolean isPortalEnabled() {
        return portalEnabled;
    }

    public void setPortalEnabled(boolean portalEnabled) {
        this.portalEnabled = portalEnabled;
    }

    public boolean isScanPreferenceEnabled() {
        return scanPreferenceEnabled;
    }

    public void setScanPreferenceEnabled(boolean scanPreferenceEnabled) {
        this.scanPreferenceEnabled = scanPreferenceEnabled;
    }

    public boolean isZBClient() {
        return ZBClient;
    }

    public void setZBClient(boolean ZBClient) {
        this.ZBClient = ZBClient;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getInventoryStartDate() {
        return inventoryStartDate;
    }

    public void setInventoryStartDate(String inventoryStartDate) {
        this.inventoryStartDate = inventoryStartDate;
    }

    public String getRemitToAddress() {
        return remitToAddress;
    }

    public void setRemitToAddress(String remitToAddress) {
        this.remitToAddress = remitToAddress;
    }

    public String getCompanyIDLabel() {
        return companyIDLabel;
    }

    public void setCompanyIDLabel(String companyIDLabel) {
        this.companyIDLabel = companyIDLabel;
    }

    public String getCompanyIDValue() {
        return companyIDValue;
    }

    public void setCompanyIDValue(String companyIDValue) {
        this.companyIDValue = companyIDValue;
    }

    public String getTaxIDLabel() {
        return taxIDLabel;
    }

    public void setTaxIDLabel(String taxIDLabel) {
        this.taxIDLabel = taxIDLabel;
    }

    public String getTaxIDValue() {
        return taxIDValue;
    }

    public void setTaxIDValue(String taxIDValue) {
        this.taxIDValue = taxIDValue;
    }

    public String getServiceUserNumber() {
        return serviceUserNumber;
    }

    public void setServiceUserNumber(String serviceUserNumber) {
        this.serviceUserNumber = serviceUserNumber;
    }

    /**
     * The map is converted into a new JsonObject on each call, so edits to the result do not reach
     * the stored map. A null map gives null.
     */
    public JsonObject getRegistrationDetails() {
        return registrationDetails == null ? null : new Gson().toJsonTree(registrationDetails).getAsJsonObject();
    }

    /**
     * The request map of the organization profile's save (request 609): "json" holds the fields the
     * profile form edits and, when the organization files compliance registrations, the values of
     * its registration fields (fieldValues, by node name) as "registration_details".
     */
    public HashMap<String, Object> constructJsonString(Map<String, String> fieldValues, boolean hasComplianceRegistration) {
        // Each value goes in with addProperty, which adds a null value as a JSON null rather than
        // leaving the key out.
        Gson gson = new Gson();
        JsonObject json = new JsonObject();
        // Fields are added in a fixed order, and Gson's JsonObject keeps insertion order, so the
        // body text lists them in the order written here.
        json.addProperty("name", name);
        json.addProperty("portal_name", portalName);
        json.addProperty("industry_type", industryType);
        json.addProperty("business_type", businessType);
        // The address is nested as a whole object built from Address's own field mapping. Unlike
        // the string fields, it is left out entirely when null.
        if (address != null) {
            json.add("address", gson.toJsonTree(address));
        }
        json.addProperty("phone", phone);
        json.addProperty("fax", fax);
        json.addProperty("website", website);
        json.addProperty("currency_id", currencyId);
        json.addProperty("inventory_start_date", inventoryStartDate);
        json.addProperty("fiscal_year_start_month", fiscalYearStartMonth);
        json.addProperty("language_code", language);
        // Only the time zone id is sent; timeZoneText is not written back.
        json.addProperty("time_zone", timeZoneId);
        json.addProperty("field_separator", defaultFieldSeparator);
        json.addProperty("date_format", dateFormat);
        json.addProperty("remit_to_address", remitToAddress);
        json.addProperty("company_id_label", companyIDLabel);
        json.addProperty("company_id_value", companyIDValue);
        json.addProperty("tax_id_label", taxIDLabel);
        json.addProperty("tax_id_value", taxIDValue);
        json.addProperty("service_user_number", serviceUserNumber);
        // All three conditions must hold. For example, a true flag with an empty map adds no
        // registration_details key, and a false flag drops the values even when the map is filled.
        if (hasComplianceRegistration && fieldValues != null && !fieldValues.isEmpty()) {
            JsonObject registration = new JsonObject();
            for (Map.Entry<String, String> entry : fieldValues.entrySet()) {
                // Each value is written as a string, and a null value becomes a JSON null under
                // its node name.
                registration.addProperty(entry.getKey(), entry.getValue());
            }
            json.add("registration_details", registration);
        }
        HashMap<String, Object> requestMap = new HashMap<>();
        // The body object is stored as serialized text under the single key json, so the caller
        // receives a string, not a JsonObject.
        requestMap.put("json", json.toString());
        return requestMap;
    }

    /** The save body of the organisation's address (request 527): its street lines, city and zip. */
    public String constructOrgAddressJsonString() {
        // Uses org.json instead of Gson. Its put drops a key whose value is null, so null street,
        // city or zip values are left out, and a null address yields an empty address object.
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            org.json.JSONObject addressJson = new org.json.JSONObject();
            if (address != null) {
                addressJson.put("street_address1", address.getStreetOne());
                addressJson.put("street_address2", address.getStreetTwo());
                addressJson.put("city", address.getCity());
                addressJson.put("zip", address.getZip());
            }
            // Put last, so the outer object has no address key if any earlier put fails.
            json.put("address", addressJson);
        } catch (org.json.JSONException e) {
            // The exception is only printed and the method still returns, so a failure yields {}
            // rather than an error the caller could see.
            e.printStackTrace();
        }
        return json.toString();
    }
}
