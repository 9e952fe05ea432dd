package com.zoho.invoice.clientapi.settings;

import com.zoho.finance.util.Version;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The item preferences (settings/preferences/items): inventory tracking and its start date, the
 * reorder-point notice and, for Indian organisations, the HSN/SAC code on items.
 */
public class ItemSettings implements Serializable {
    private boolean inventoryEnabled;
    private String bookStartDate;
    private boolean reorderNotificationEnabled;
    private String reorderNotificationEmail;
    private boolean hsnOrSacEnabled;
    private boolean smallTaxPayer;

    public boolean isInventoryEnabled() {
        return inventoryEnabled;
    }

    public void setInventoryEnabled(boolean inventoryEnabled) {
        this.inventoryEnabled = inventoryEnabled;
    }

    public String getBookStartDate() {
        return bookStartDate;
    }

    public void setBookStartDate(String bookStartDate) {
        this.bookStartDate = bookStartDate;
    }

    public boolean isReorderNotificationEnabled() {
        return reorderNotificationEnabled;
    }

    public void setReorderNotificationEnabled(boolean reorderNotificationEnabled) {
        this.reorderNotificationEnabled = reorderNotificationEnabled;
    }

    public String getReorderNotificationEmail() {
        return reorderNotificationEmail;
    }

    public void setReorderNotificationEmail(String reorderNotificationEmail) {
        this.reorderNotificationEmail = reorderNotificationEmail;
    }

    public boolean isHSNorSACEnabled() {
        return hsnOrSacEnabled;
    }

    public void setHSNorSACEnabled(boolean hsnOrSacEnabled) {
        this.hsnOrSacEnabled = hsnOrSacEnabled;
    }

    /** A small taxpayer gives 4-digit HSN codes, anyone else 6. */
    public boolean isSmallTaxPayer() {
        return smallTaxPayer;
    }

    public void setSmallTaxPayer(boolean smallTaxPayer) {
        this.smallTaxPayer = smallTaxPayer;
    }

    /** Reads the "preferences" object of an answer; keys the save body writes. */
    public static ItemSettings fromJson(JSONObject preferences) {
        ItemSettings settings = new ItemSettings();
        settings.inventoryEnabled = preferences.optBoolean("is_inventory_enabled");
        settings.bookStartDate = preferences.optString("inventory_start_date");
        settings.reorderNotificationEnabled = preferences.optBoolean("notify_me_on_reorder_point");
        settings.reorderNotificationEmail = preferences.optString("notify_reorder_point_email");
        settings.hsnOrSacEnabled = preferences.optBoolean("is_hsn_or_sac_enabled");
        settings.smallTaxPayer = preferences.optInt("hsn_or_sac_digits", 6) == 4;
        return settings;
    }

    /**
     * The save body. Inventory is a Books module; the start date and reorder notice go only with
     * inventory on, and the HSN/SAC fields only for a tax-registered Indian organisation.
     */
    public String constructJSONString(Version version, boolean isTaxRegistered, boolean isBooks) throws JSONException {
        JSONObject json = new JSONObject();
        if (isBooks) {
            json.put("is_inventory_enabled", inventoryEnabled);
            if (inventoryEnabled) {
                json.put("inventory_start_date", bookStartDate);
                json.put("notify_me_on_reorder_point", reorderNotificationEnabled);
                json.put("notify_reorder_point_email", reorderNotificationEmail);
            }
        }
        if (version == Version.india && isTaxRegistered) {
            json.put("is_hsn_or_sac_enabled", hsnOrSacEnabled);
            if (hsnOrSacEnabled) {
                json.put("hsn_or_sac_digits", smallTaxPayer ? 4 : 6);
            }
        }
        return json.toString();
    }
}
