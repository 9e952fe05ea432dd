/*
 * Reverse charge settings for one contact type and treatment, filled either by Gson from JSON or
 * from a Cursor row whose columns share the JSON key names. The Cursor constructor reads each
 * column by name through two helpers that tolerate absent columns. It also splits the stored item
 * type text back into a list. The two private flags are reached through getters and setters; the
 * rest are public fields.
 */
package com.zoho.invoice.model.organization.metaparams.internal;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Whether reverse charge applies to a contact type and tax treatment: supported, required, applied by default, and
 * for which item types (goods, service ...).
 */
public class ReverseChargeConfiguration implements Serializable {

    @SerializedName("can_apply_by_default")
    public boolean canApplyByDefault;

    @SerializedName("is_reverse_charge_supported")
    private boolean reverseChargeSupported;

    @SerializedName("is_reverse_charge_required")
    private boolean reverseChargeRequired;

    @SerializedName("reverse_charge_info")
    public String reverseChargeInfo;

    @SerializedName("reverse_charge_label")
    public String reverseChargeLabel;

    @SerializedName("supported_item_types")
    public ArrayList<String> supportedItemTypes;

    @SerializedName("treatment")
    public String treatment;

    @SerializedName("contact_type")
    public String contactType;

    /**
     * Gson uses this no-argument constructor, which leaves every flag false and every text null
     * until keys fill them.
     */
    public ReverseChargeConfiguration() {
    }

    /** A row of the reverse charge table (see ProviderBatchWriter's tax meta writer); item types are comma-joined there. */
    public ReverseChargeConfiguration(Cursor cursor) {
        canApplyByDefault = flag(cursor, "can_apply_by_default");
        reverseChargeSupported = flag(cursor, "is_reverse_charge_supported");
        reverseChargeRequired = flag(cursor, "is_reverse_charge_required");
        reverseChargeInfo = column(cursor, "reverse_charge_info");
        reverseChargeLabel = column(cursor, "reverse_charge_label");
        String itemTypes = column(cursor, "supported_item_types");
        // The text is split on bare commas with no trimming: "goods,service" gives [goods,
        // service], while "goods," gives [goods] because split drops trailing empties. An absent
        // or empty column gives null, not an empty list. The ArrayList copy makes the list
        // resizable.
        supportedItemTypes = itemTypes == null || itemTypes.isEmpty() ? null : new ArrayList<>(Arrays.asList(itemTypes.split(",")));
        treatment = column(cursor, "treatment");
        contactType = column(cursor, "contact_type");
    }

    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        // getColumnIndex gives -1 for an absent column, which then reads as null.
        return index >= 0 ? cursor.getString(index) : null;
    }

    private static boolean flag(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        // Only a stored 1 is true; an absent column or any other number reads as false.
        return index >= 0 && cursor.getInt(index) == 1;
    }

    public boolean isReverseChargeSupported() {
        return reverseChargeSupported;
    }

    public void setReverseChargeSupported(boolean reverseChargeSupported) {
        this.reverseChargeSupported = reverseChargeSupported;
    }

    public boolean isReverseChargeRequired() {
        return reverseChargeRequired;
    }

    public void setReverseChargeRequired(boolean reverseChargeRequired) {
        this.reverseChargeRequired = reverseChargeRequired;
    }

    public ArrayList<String> getSupportedItemTypes() {
        return supportedItemTypes;
    }
}
