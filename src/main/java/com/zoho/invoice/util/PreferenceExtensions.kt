package com.zoho.invoice.util

import android.content.SharedPreferences

/** The value stored under [key], read as the type of [defaultValue], which it falls back to. */
inline fun <reified T> SharedPreferences.get(key: String, defaultValue: T): T = when (T::class) {
    String::class -> getString(key, defaultValue as String?) as T
    Int::class -> getInt(key, defaultValue as Int) as T
    Boolean::class -> getBoolean(key, defaultValue as Boolean) as T
    Long::class -> getLong(key, defaultValue as Long) as T
    Float::class -> getFloat(key, defaultValue as Float) as T
    else -> throw UnsupportedOperationException("No preference of type ${T::class}")
}
