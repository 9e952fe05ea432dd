package com.zoho.invoice.clientapi.settings;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.organization.BusinessType;

import java.io.Serializable;

/**
 * What a new organization of a country starts with: the edition (version), currency, time zone,
 * first month of the fiscal year, and the business types it may choose from.
 */
public class CountrySettings implements Serializable {

    @SerializedName("country")
    private String country;

    @SerializedName("version")
    private String version;

    @SerializedName("currency")
    private String currency;

    @SerializedName("time_zone")
    private String time_zone;

    @SerializedName("fiscal_year_start_month")
    private String fiscal_year_start_month;

    @SerializedName("business_type")
    private BusinessType businessType;

    public String getCountry() {
        return country;
    }

    public String getVersion() {
        return version;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public String getFiscal_year_start_month() {
        return fiscal_year_start_month;
    }

    public BusinessType getBusinessType() {
        return businessType;
    }
}
