/*
 * Holds the fields shared by contact list rows. Gson fills them from JSON keys, or the Cursor
 * constructor fills them from a database row whose columns use the same names. The static helpers
 * look up a column by name and return null, false or 0 when the cursor has no such column, so a
 * row that lacks some columns still loads. The helpers are package-private, so other classes in
 * this package can reuse them.
 */
package com.zoho.invoice.model.list;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The fields every contact row of a list (customer or vendor) shows.
 */
public class BaseContactsList implements Serializable {

    @SerializedName("contact_id")
    private String contact_id;

    @SerializedName("contact_name")
    private String contact_name;

    @SerializedName("company_name")
    private String company_name;

    @SerializedName("status")
    private String status;

    @SerializedName("email")
    private String email;

    @SerializedName("phone_formatted")
    private String phone_formatted;

    @SerializedName("mobile_formatted")
    private String mobile_formatted;

    @SerializedName("contact_number")
    private String contact_number;

    public BaseContactsList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public BaseContactsList(Cursor cursor) {
        // Reads only the row the cursor currently points at and never moves it, so the caller must
        // position the cursor first. Each missing column leaves its field null.
        contact_id = column(cursor, "contact_id");
        contact_name = column(cursor, "contact_name");
        company_name = column(cursor, "company_name");
        status = column(cursor, "status");
        email = column(cursor, "email");
        phone_formatted = column(cursor, "phone_formatted");
        mobile_formatted = column(cursor, "mobile_formatted");
        contact_number = column(cursor, "contact_number");
    }

    /**
     * getColumnIndex returns -1 for an absent column, so the index check turns a missing column
     * into null instead of a failed getString call.
     */
    static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
    }

    /**
     * True only when the column exists and holds exactly 1. A stored 0, a stored 2 or a missing
     * column all give false.
     */
    static boolean flag(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 && cursor.getInt(index) == 1;
    }

    /**
     * A missing column gives 0, the same as a stored 0, so callers cannot tell the two cases
     * apart.
     */
    static int number(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getInt(index) : 0;
    }

    /**
     * The contact accessors below only read or write their fields, with no checks.
     */
    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone_formatted() {
        return phone_formatted;
    }

    public void setPhone_formatted(String phone_formatted) {
        this.phone_formatted = phone_formatted;
    }

    public String getMobile_formatted() {
        return mobile_formatted;
    }

    public void setMobile_formatted(String mobile_formatted) {
        this.mobile_formatted = mobile_formatted;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }
}
