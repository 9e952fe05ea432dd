package com.zoho.invoice.util

import android.content.SharedPreferences
import android.os.Bundle
import java.io.Serializable

/** The value under [key], read in the type of [default] (Boolean, Int, Long, Float or String); [default] when missing. */
fun SharedPreferences.getValue(key: String, default: Any?): Any? = when (default) {
    is Boolean -> getBoolean(key, default)
    is Int -> getInt(key, default)
    is Long -> getLong(key, default)
    is Float -> getFloat(key, default)
    is String -> getString(key, default)
    else -> all[key] ?: default
}

/** The modules where tax automation applies, comma separated. */
fun SharedPreferences.getTaxAutomationModules(): String = PreferenceUtil.getTaxAutomationModules(this)

fun SharedPreferences.isTaxAutomationEnabled(): Boolean = PreferenceUtil.isTaxAutomationEnabled(this)

/** Whether invoices (and recurring invoices) carry the income TDS the customer deducts. */
fun SharedPreferences.isInvoiceTdsEnabled(): Boolean = getBoolean("is_income_tds_enabled_in_invoice", false)

/** Credit notes reverse invoices, so they carry TDS where invoices do. */
fun SharedPreferences.isCreditNoteTdsEnabled(): Boolean = isInvoiceTdsEnabled()

/** The Serializable under [key]; the same read as StringUtils.getSerializableCompat. */
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = with(StringUtils) { getSerializableCompat<T>(key) }

/** The organisation option flag synced into the preferences. */
fun SharedPreferences.hasOrgOption(): Boolean = getBoolean("has_org_option", false)

/** The organisation feature flag synced into the preferences. */
fun SharedPreferences.hasOrgFeature(): Boolean = getBoolean("has_org_feature", false)
