package com.zoho.invoice.model.common;

import android.content.Context;
import billing.EntityAssociations;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One module section of a contact's or item's transaction list: its title and module (value), and the
 * status filter and sort it opens with.
 */
public class TransactionListDetails implements Serializable {

    private String title;

    private String value;

    private String defaultSortColumn;

    private String defaultSortOrder;

    private String defaultStatus;

    private String statusValue;

    public TransactionListDetails() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDefaultSortColumn() {
        return defaultSortColumn;
    }

    public void setDefaultSortColumn(String defaultSortColumn) {
        this.defaultSortColumn = defaultSortColumn;
    }

    public String getDefaultSortOrder() {
        return defaultSortOrder;
    }

    public void setDefaultSortOrder(String defaultSortOrder) {
        this.defaultSortOrder = defaultSortOrder;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    /** Takes the module's default sort order and the entity's date column to sort by. */
    public void applySortOrder(String module, String entity) {
        defaultSortOrder = EntityAssociations.INSTANCE.sortOrderFor(module);
        defaultSortColumn = EntityAssociations.INSTANCE.dateFieldFor(entity, "");
    }

    /** Opens the section on the status named by the string resource, with no status value sent. */
    public void setStatusFromResource(Context context, int resId) {
        defaultStatus = context.getString(resId);
        statusValue = "";
    }

}
