package com.zoho.invoice.model.common;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An emirate of the UAE (or, for EU trade, a country) that a tax or address can be placed in.
 */
public class Emirates implements Serializable {

    @SerializedName("country_code")
    private String country_code;

    @SerializedName("country")
    private String country;

    @SerializedName("emirate")
    private String msc_name;

    @SerializedName("vat_effective_date")
    private String vat_effective_date;

    public Emirates() {
    }

    /** A row of the emirates/countries table (see ProviderBatchWriter.writeEmirates). */
    public Emirates(Cursor cursor) {
        country_code = column(cursor, "country_code");
        country = column(cursor, "country");
        msc_name = column(cursor, "emirate");
        vat_effective_date = column(cursor, "vat_effective_date");
    }

    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
    }

    /** Spinners show an emirate by its name, and a country by the country's. */
    @Override
    public String toString() {
        return msc_name != null && !msc_name.isEmpty() ? msc_name : (country == null ? "" : country);
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMsc_name() {
        return msc_name;
    }

    public void setMsc_name(String msc_name) {
        this.msc_name = msc_name;
    }

    public String getVat_effective_date() {
        return vat_effective_date;
    }

    public void setVat_effective_date(String vat_effective_date) {
        this.vat_effective_date = vat_effective_date;
    }
}
