/*
 * Carries one postal address between Gson JSON, a database row read through the Cursor
 * constructor, and the JSON string built for address validation. Street lines live in two pairs:
 * streetOne/streetTwo under the keys "address"/"street2", and address1/address2 under
 * "street_address1"/"street_address2". For non-contact rows the Cursor constructor fills both
 * pairs with the same values, so getStreetOne works for every entity. isEmpty checks both pairs,
 * but the validation JSON sends only streetOne/streetTwo. setCountryCode(String, Context) looks
 * the country name up through the app's content provider to fill countryId.
 */
package com.zoho.invoice.model.settings.misc;

import android.content.Context;
import android.database.Cursor;
import androidx.annotation.Nullable;
import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.provider.ProviderContracts;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A postal address of a contact, a dispatcher or the organization.
 */
public class Address implements Serializable {

    /** The organisation's primary address among its locations. */
    @SerializedName("is_primary")
    public boolean is_primary;

    @SerializedName("location_id")
    private String location_id;

    @SerializedName("address_id")
    private String address_id;

    @SerializedName("attention")
    private String attention;

    /**
     * First street line: the JSON key "address", and in the Cursor constructor the column of the
     * same name for every entity.
     */
    @SerializedName("address")
    private String streetOne;

    @SerializedName("street2")
    private String streetTwo;

    /**
     * Set by Gson from "street_address1", or by the Cursor constructor only for entities other
     * than contact_address and dispatcher_address.
     */
    @SerializedName("street_address1")
    private String address1;

    @SerializedName("street_address2")
    private String address2;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("zip")
    private String zip;

    @SerializedName("country")
    private String country;

    /**
     * Holds the "country_code" value despite its Id name; both setCountryCode overloads and
     * setCountryId write it.
     */
    @SerializedName("country_code")
    private String countryId;

    @SerializedName("state_code")
    private String stateCode;

    @SerializedName("fax")
    private String fax;

    @SerializedName("phone")
    private String phone;

    @SerializedName("additional_number")
    private String additionalNumber;

    @SerializedName("district")
    private String district;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("address_verification_status")
    private String addressVerificationStatus;

    /**
     * Neither the Cursor constructor nor the validation JSON touches website; it comes only from
     * Gson or setWebsite.
     */
    @SerializedName("website")
    private String website;

    /** Which transactions take a changed address: "all" or "future" ones. */
    @SerializedName("affect_address_change_txns")
    private String affect_address_change_txns;

    @SerializedName("tax_info_id")
    private String taxInfoId;

    /**
     * Every String field starts null and is_primary starts false.
     */
    public Address() {
    }

    /**
     * A row of the contact (or dispatcher) address table, or of the organization address table, whose street
     * columns are the org address lines.
     */
    public Address(Cursor cursor, String entity) {
        // Columns are looked up by name, so the order of columns in the row does not matter.
        address_id = column(cursor, "address_id");
        attention = column(cursor, "attention");
        // Any other entity value, null included, takes the else branch. For example, "org_address"
        // sets address1, address2, streetOne and streetTwo all from the "address" and "street2"
        // columns, while "contact_address" leaves address1 and address2 null.
        if ("contact_address".equals(entity) || "dispatcher_address".equals(entity)) {
            streetOne = column(cursor, "address");
            streetTwo = column(cursor, "street2");
        } else {
            address1 = column(cursor, "address");
            address2 = column(cursor, "street2");
            // Copying into streetOne/streetTwo keeps code that reads only the first pair, such as
            // the validation JSON, working for these rows.
            streetOne = address1;
            streetTwo = address2;
        }
        city = column(cursor, "city");
        state = column(cursor, "state");
        zip = column(cursor, "zip");
        country = column(cursor, "country");
        countryId = column(cursor, "country_code");
        stateCode = column(cursor, "state_code");
        fax = column(cursor, "fax");
        phone = column(cursor, "phone");
        additionalNumber = column(cursor, "additional_number");
        district = column(cursor, "district");
        companyName = column(cursor, "company_name");
        addressVerificationStatus = column(cursor, "address_verification_status");
        // location_id, website, affect_address_change_txns and is_primary are not read from the
        // cursor and keep their defaults.
        taxInfoId = column(cursor, "tax_info_id");
    }

    /**
     * Returns null when the cursor's projection lacks the column, so a cursor with fewer columns
     * still builds an address.
     */
    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /** The address to validate, in the server's field names ("address"/"street2" for the street lines). */
    public String constructAddressForValidationJson() {
        // A new object is built on each call, so setter changes show up in the next call's string.
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is null, so unset parts are left out of the JSON
            // rather than sent as null.
            json.put("address_id", address_id);
            json.put("address", streetOne);
            json.put("street2", streetTwo);
            json.put("city", city);
            json.put("state", state);
            json.put("state_code", stateCode);
            json.put("zip", zip);
            json.put("country", country);
            json.put("country_code", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Sets only the code; country keeps its current name, so the two can disagree unless the
     * caller sets both.
     */
    public void setCountryCode(String countryCode) {
        this.countryId = countryCode;
    }

    /** Sets the country picked by its name, and its code from the stored country list. */
    public void setCountryCode(String country, Context context) {
        // The name is stored before the lookup, so it is kept even when no row matches, and
        // countryId then keeps its previous value.
        this.country = country;
        // try-with-resources closes the cursor, and because a null resource is skipped, a null
        // result from query raises nothing here.
        try (Cursor cursor = context.getContentResolver().query(ProviderContracts.Countries.CONTENT_URI,
                new String[]{"country_code"}, "country=?", new String[]{country}, null)) {
            // If several rows share the name, the first row's code is used.
            if (cursor != null && cursor.moveToFirst()) {
                this.countryId = cursor.getString(0);
            }
        }
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    @Nullable
    public String getStreetOne() {
        return streetOne;
    }

    public void setStreetOne(String streetOne) {
        this.streetOne = streetOne;
    }

    @Nullable
    public String getStreetTwo() {
        return streetTwo;
    }

    public void setStreetTwo(String streetTwo) {
        this.streetTwo = streetTwo;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @Nullable
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Nullable
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Nullable
    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Nullable
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAdditionalNumber() {
        return additionalNumber;
    }

    public void setAdditionalNumber(String additionalNumber) {
        this.additionalNumber = additionalNumber;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddressVerificationStatus() {
        return addressVerificationStatus;
    }

    public void setAddressVerificationStatus(String addressVerificationStatus) {
        this.addressVerificationStatus = addressVerificationStatus;
    }

    public String getTaxInfoId() {
        return taxInfoId;
    }

    public void setTaxInfoId(String taxInfoId) {
        this.taxInfoId = taxInfoId;
    }

    /** No part of the address itself is filled in (street, city, state, zip, country). */
    public boolean isEmpty() {
        // Attention, phone, fax, company name and the codes do not count. For example, an address
        // with only phone set and city "  " is empty.
        return isBlank(streetOne) && isBlank(streetTwo) && isBlank(address1) && isBlank(address2)
                && isBlank(city) && isBlank(state) && isBlank(zip) && isBlank(country);
    }

    /**
     * Because of trim, a value made only of whitespace counts as blank.
     */
    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    /**
     * Returns the raw "all" or "future" string; nothing here checks it.
     */
    public String getAffect_address_change_txns() {
        return affect_address_change_txns;
    }

    public void setAffect_address_change_txns(String affect_address_change_txns) {
        this.affect_address_change_txns = affect_address_change_txns;
    }
}
