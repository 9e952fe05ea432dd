package com.zoho.invoice.model.organization;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.settings.misc.Address;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * An organization the user belongs to, as the organizations API lists it.
 */
public class OrgDetails implements Serializable {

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

    @SerializedName("country")
    private String country;

    @SerializedName("state_code")
    private String stateCode;

    @SerializedName("date_format")
    private String dateFormat;

    @SerializedName("field_separator")
    private String defaultFieldSeparator;

    @SerializedName("user_role")
    private String role;

    @SerializedName("fiscal_year_start_month")
    private String fiscalYearStartMonth;

    @SerializedName("portal_name")
    private String portalName;

    @SerializedName("org_action")
    private String orgAction;

    @SerializedName("address")
    private Address address;

    @SerializedName("org_joined_app_list")
    private ArrayList<String> orgJoinedAppsList;

    @SerializedName("badge_count")
    private int pushNotificationsCount;

    @SerializedName("source")
    private int signupSource;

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

    @SerializedName("is_zbclient")
    private boolean ZBClient;

    public OrgDetails() {
    }

    /** The organization as the provider's organization table keeps it, from the organizations answer. */
    public OrgDetails(Cursor cursor) {
        companyID = cursor.getString(cursor.getColumnIndexOrThrow("companyID"));
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        role = cursor.getString(cursor.getColumnIndexOrThrow("role"));
        defaultOrg = cursor.getInt(cursor.getColumnIndexOrThrow("isDefault")) == 1;
        pushNotificationsCount = cursor.getInt(cursor.getColumnIndexOrThrow("push_notifications_count"));
        // The list is stored as its text, "[books, invoice]".
        String joinedApps = cursor.getString(cursor.getColumnIndexOrThrow("joined_apps_list"));
        if (joinedApps != null) {
            orgJoinedAppsList = new ArrayList<>();
            for (String app : joinedApps.replace("[", "").replace("]", "").split(",")) {
                if (!app.trim().isEmpty()) {
                    orgJoinedAppsList.add(app.trim());
                }
            }
        }
        scanPreferenceEnabled = cursor.getInt(cursor.getColumnIndexOrThrow("is_scan_preference_enabled")) == 1;
        ZBClient = cursor.getInt(cursor.getColumnIndexOrThrow("is_zbclient")) == 1;
        orgAction = cursor.getString(cursor.getColumnIndexOrThrow("org_action"));
        signupSource = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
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
}
