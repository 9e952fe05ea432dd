package com.zoho.finance.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

object SharedPreferencesUtil {
    fun getPreferences(context: Context, fileName: String): SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    /**
     * A null value matches the String? branch and stores a null string; unsupported types throw.
     */
    fun putPreference(pref: SharedPreferences, key: String, value: Any?) {
        when(value) {
            is String? -> pref.edit { putString(key, value) }
            is Int -> pref.edit { putInt(key, value) }
            is Boolean -> pref.edit { putBoolean(key, value) }
            is Float -> pref.edit { putFloat(key, value) }
            is Long -> pref.edit { putLong(key, value) }
            is Set<*> -> pref.edit { putStringSet(key, value as MutableSet<String>) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
}

/** Stores [value] under [key] (see SharedPreferencesUtil.putPreference). */
fun SharedPreferences.putPreference(key: String, value: Any?) = SharedPreferencesUtil.putPreference(this, key, value)

/** The app's private preferences file [fileName]. */
fun Context.getPreferences(fileName: String): SharedPreferences = SharedPreferencesUtil.getPreferences(this, fileName)
