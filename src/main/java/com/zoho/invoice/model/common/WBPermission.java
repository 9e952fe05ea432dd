/*
 * Holds one module's notification setting, filled either by Gson from a JSON response through the
 * serialized names or from a database row through the Cursor constructor; it has getters only.
 */
package com.zoho.invoice.model.common;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Whether WhatsApp notifications are enabled for a module, and which kind it sends. */
public class WBPermission implements Serializable {

    @SerializedName("module")
    private String module;

    @SerializedName("is_notification_enabled")
    private boolean isNotificationEnabled;

    @SerializedName("notification_type")
    private String notificationType;

    public WBPermission() {
    }

    /** Reads a row of the whats_app_notifications table (a module's WhatsApp setting). */
    public WBPermission(Cursor cursor) {
        module = column(cursor, "module");
        String enabled = column(cursor, "is_notification_enabled");
        // The column is read as text, so an integer 1 or a text true in any case turns the flag
        // on; null, a missing column or any other value leaves it false.
        isNotificationEnabled = "1".equals(enabled) || "true".equalsIgnoreCase(enabled);
        notificationType = column(cursor, "notification_type");
    }

    private static String column(Cursor cursor, String name) {
        // getColumnIndex gives -1 for an absent column, and that case yields null instead of
        // reading index -1, so a query without the column leaves the field null.
        int index = cursor.getColumnIndex(name);
        return index < 0 ? null : cursor.getString(index);
    }

    public String getModule() {
        return module;
    }

    public boolean isNotificationEnabled() {
        return isNotificationEnabled;
    }

    public String getNotificationType() {
        return notificationType;
    }
}
