/*
 * Holds a country parsed by Gson from JSON and exposed through getters, and toString gives pickers
 * its name or an empty string. The id and the search text come from JSON, and the search text has
 * no setter, so only deserialization fills it.
 */
package com.zoho.invoice.model.common;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A country: its name, ISO code and the dialling code of its phone numbers.
 */
public class Country implements Serializable {


    @SerializedName("country")
    private String country;

    @SerializedName("country_code")
    private String country_code;

    @SerializedName("mobile_code")
    private String mobile_code;

    @SerializedName("description")
    private String description;

    /**
     * The JSON key is country_id, but the field and its accessors use the shorter name id.
     */
    @SerializedName("country_id")
    private String id;

    /**
     * It is read-only here, so a country built with the no-argument constructor and the setters
     * keeps it null.
     */
    @SerializedName("search_text")
    private String search_text;

    public Country() {
    }

    /** Pickers list a country by its name. */
    @Override
    public String toString() {
        return country == null ? "" : country;
    }


    public void setId(String id) {
        this.id = id;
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

    public String getMobile_code() {
        return mobile_code;
    }

    public void setMobile_code(String mobile_code) {
        this.mobile_code = mobile_code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getSearch_text() {
        return search_text;
    }
}
