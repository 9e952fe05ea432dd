package com.zoho.invoice.modules.home.viewmodel

import android.content.Context
import android.content.SharedPreferences

/**
 * What the home screen keeps between starts, in the user's preferences: the count of unread
 * announcements (selectedTab), the count of unread notifications (retryCount) and the business
 * type of the organization (deviceToken).
 */
class HomePreferences(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

    var selectedTab: Int
        get() = preferences.getInt("home_unread_announcement_count", 0)
        set(value) = preferences.edit().putInt("home_unread_announcement_count", value).apply()

    var retryCount: Int
        get() = preferences.getInt("home_unread_notification_count", 0)
        set(value) = preferences.edit().putInt("home_unread_notification_count", value).apply()

    var deviceToken: String
        get() = preferences.getString("home_org_business_type", "") ?: ""
        set(value) = preferences.edit().putString("home_org_business_type", value).apply()

    /**
     * Forgets what was kept for the organization shown before, when its details load again.
     */
    fun clearSession() {
        preferences.edit()
            .remove("home_unread_announcement_count")
            .remove("home_unread_notification_count")
            .remove("home_org_business_type")
            .apply()
    }
}
