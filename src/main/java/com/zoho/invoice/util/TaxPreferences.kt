/*
 * Treats tax as deregistered if ActivityPrefsUtil reports registration disabled or
 * "is_tax_deregistered" is true.
 */
package com.zoho.invoice.util

import android.content.SharedPreferences

object TaxPreferences {
	fun isTaxDeregistered(preferences: SharedPreferences): Boolean {
		return ActivityPrefsUtil.isTaxRegistrationDisabled(preferences) || preferences.getBoolean("is_tax_deregistered", false)
	}
}
