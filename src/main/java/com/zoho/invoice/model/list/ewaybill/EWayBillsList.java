/*
 * Holds one e-way bill row, filled either by Gson from a list response through the @SerializedName
 * keys or from a cursor over the local cache. The cursor constructor reads every field through
 * column(), so a column the query did not select leaves its field null instead of failing. Two
 * fields read cache columns whose names differ from their JSON keys, so a change to the response
 * key and a change to the cache column have to be made separately.
 */
package com.zoho.invoice.model.list.ewaybill;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An e-way bill row of its list: the bill and the transaction it was generated for.
 */
public class EWayBillsList implements Serializable {

    @SerializedName("ewaybill_id")
    private String ewaybill_id;

    @SerializedName("ewaybill_number")
    private String ewaybill_number;

    @SerializedName("ewaybill_status")
    private String ewaybill_status;

    @SerializedName("ewaybill_status_formatted")
    private String ewaybill_status_formatted;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("total_formatted")
    private String total_formatted;

    @SerializedName("entity_number")
    private String entity_number;

    @SerializedName("entity_id")
    private String entityId;

    @SerializedName("entity_type")
    private String entityType;

    @SerializedName("entity_date")
    private String entity_date;

    /**
     * Leaves every field null, for Gson or for filling through the setters.
     */
    public EWayBillsList() {
    }

    /** A row of the e-way bill list cache (see ProviderBatchWriter's e-way bill writer); the date is the shown one. */
    public EWayBillsList(Cursor cursor) {
        ewaybill_id = column(cursor, "ewaybill_id");
        ewaybill_number = column(cursor, "ewaybill_number");
        ewaybill_status = column(cursor, "ewaybill_status");
        ewaybill_status_formatted = column(cursor, "ewaybill_status_formatted");
        customer_name = column(cursor, "customer_name");
        total_formatted = column(cursor, "total_formatted");
        entity_number = column(cursor, "entity_number");
        entityId = column(cursor, "entity_id");
        // The cache keeps the type under ewaybill_type while the response key is entity_type, so
        // renaming either one means updating this line as well as the annotation above the field.
        entityType = column(cursor, "ewaybill_type");
        // For a cached row entity_date holds the formatted text from entity_date_formatted, while
        // Gson fills the same field from the entity_date key.
        entity_date = column(cursor, "entity_date_formatted");
    }

    /**
     * getColumnIndex returns -1 for a column missing from the cursor, and the check turns that
     * into null rather than passing a bad index to getString. For example, a query without
     * customer_name gives customer_name == null.
     */
    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
    }

    public String getEwaybill_id() {
        return ewaybill_id;
    }

    public void setEwaybill_id(String ewaybill_id) {
        this.ewaybill_id = ewaybill_id;
    }

    public String getEwaybill_number() {
        return ewaybill_number;
    }

    public void setEwaybill_number(String ewaybill_number) {
        this.ewaybill_number = ewaybill_number;
    }

    public String getEwaybill_status() {
        return ewaybill_status;
    }

    public void setEwaybill_status(String ewaybill_status) {
        this.ewaybill_status = ewaybill_status;
    }

    public String getEwaybill_status_formatted() {
        return ewaybill_status_formatted;
    }

    public void setEwaybill_status_formatted(String ewaybill_status_formatted) {
        this.ewaybill_status_formatted = ewaybill_status_formatted;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getTotal_formatted() {
        return total_formatted;
    }

    public void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
    }

    public String getEntity_number() {
        return entity_number;
    }

    public void setEntity_number(String entity_number) {
        this.entity_number = entity_number;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Returns what Gson read from entity_type or, for a cached row, the value of the ewaybill_type
     * column.
     */
    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntity_date() {
        return entity_date;
    }

    public void setEntity_date(String entity_date) {
        this.entity_date = entity_date;
    }
}
