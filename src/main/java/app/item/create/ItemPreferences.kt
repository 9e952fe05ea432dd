/*
 * Wraps SharedPreferences and hands them to PreferenceUtil once, on construction.
 */
package app.item.create

import android.content.SharedPreferences
import com.zoho.invoice.util.PreferenceUtil

class ItemPreferences(val preferences: SharedPreferences) {
    init {
        PreferenceUtil.initialize(preferences)
    }
}
