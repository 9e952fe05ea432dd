/*
 * Holds one project row, built by Gson from the annotated keys, from a project list cache cursor,
 * from a saved ProjectDetails, or from a contact's associated-transactions cursor. In contact mode
 * the two-argument cursor constructor first runs the plain cursor read and then replaces the id,
 * name and rate with the transaction columns. The fields it does not replace keep whatever
 * same-named columns the cursor has.
 */
package com.zoho.invoice.model.list;

import android.database.Cursor;
import com.zoho.invoice.model.projects.ProjectDetails;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A project row of the project list.
 */
public class ProjectsList implements Serializable {

    @SerializedName("project_id")
    private String project_id;

    @SerializedName("project_name")
    private String project_name;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("status")
    private String status;

    @SerializedName("billing_type_formatted")
    private String billing_type_formatted;

    @SerializedName("rate_formatted")
    private String rate_formatted;

    public ProjectsList() {
    }

    /** A row of the list cache, whose columns carry the response's names. */
    public ProjectsList(Cursor cursor) {
        project_id = column(cursor, "project_id");
        project_name = column(cursor, "project_name");
        customer_name = column(cursor, "customer_name");
        status = column(cursor, "status");
        billing_type_formatted = column(cursor, "billing_type_formatted");
        rate_formatted = column(cursor, "rate_formatted");
    }

    /** The row of a project just saved or changed, for the local lists. */
    public ProjectsList(ProjectDetails project) {
        // A null project leaves every field null rather than throwing.
        if (project == null) return;
        project_id = project.getProject_id();
        project_name = project.getProject_name();
        customer_name = project.getCustomer_name();
        status = project.getStatus();
        billing_type_formatted = project.getBillingTypeFormatted();
        // The rate field takes getRate, not a separately formatted value, so the rate this row
        // shows is whatever that getter returns.
        rate_formatted = project.getRate();
    }

    /** The row is shown in a contact's details (the customer's own name is left out). */
    public boolean isFromContactDetails;

    /** A row of an associated-transactions list of a contact ({@code isFromContactDetails}). */
    public ProjectsList(Cursor cursor, boolean isFromContactDetails) {
        // This call must come first: it fills every field from the standard columns, and the
        // contact branch below then overwrites three of them.
        this(cursor);
        this.isFromContactDetails = isFromContactDetails;
        // The associated table's columns, as ProviderBatchWriter.queueProjects writes them.
        if (isFromContactDetails) {
            // For example, an associated row with transaction_id, transaction_number and
            // total_formatted shows that number as the project name and that total as its rate,
            // while customer_name and status still come from their own columns, or stay null if
            // those columns are absent.
            project_id = column(cursor, "transaction_id");
            project_name = column(cursor, "transaction_number");
            rate_formatted = column(cursor, "total_formatted");
        }
    }

    /**
     * Returns null when getColumnIndex reports that the column is missing.
     */
    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBilling_type_formatted() {
        return billing_type_formatted;
    }

    public void setBilling_type_formatted(String billing_type_formatted) {
        this.billing_type_formatted = billing_type_formatted;
    }

    public String getRate_formatted() {
        return rate_formatted;
    }

    public void setRate_formatted(String rate_formatted) {
        this.rate_formatted = rate_formatted;
    }
}
