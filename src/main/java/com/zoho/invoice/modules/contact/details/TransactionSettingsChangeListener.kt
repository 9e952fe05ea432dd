/*
 * Keeps an invoice module settings screen in step with edits. For prefix, next number, terms and
 * notes, the new value is written to the fragment's transactionSettings and mirrored into the
 * preference's summary and text. Country code edits are validated and tracked for analytics, and
 * the country code toggle also shows or hides the code field. On a contact details screen, a
 * fragment result reloads the details instead.
 */
package com.zoho.invoice.modules.contact.details

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.RegexUtil
import com.zoho.zsm.R
import app.settings.InvoiceModuleSettingsFragment

/**
 * The same listener serves two hosts: fragment results assume a ContactDetailsFragment, and
 * preference changes assume an InvoiceModuleSettingsFragment. Using the wrong host throws
 * ClassCastException.
 */
class TransactionSettingsChangeListener(private val fragment : Fragment) : Preference.OnPreferenceChangeListener, FragmentResultListener {
    /**
     * requestKey and result are not read, so any result triggers a reload.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (fragment as ContactDetailsFragment).reloadDetails()
    }

    override fun onPreferenceChange(preference : Preference, newValue : Any?):Boolean {
        val fragment = fragment as InvoiceModuleSettingsFragment
        when (preference.key) {
            "prefix" -> {
                // For these keys newValue must be a String; a null or another type throws
                // ClassCastException.
                val value = newValue as String
                // If transactionSettings is null, the value is only shown, not stored.
                fragment.transactionSettings?.prefix_string = value
                fragment.prefix?.summary = value
                (fragment.prefix as? EditTextPreference)?.text = value
            }

            "next_number" -> {
                val value = newValue as String
                fragment.transactionSettings?.next_number = value
                fragment.nextNumber?.summary = value
                (fragment.nextNumber as? EditTextPreference)?.text= value
            }

            "terms" -> {
                val value = newValue as String
                fragment.transactionSettings?.terms = value
                fragment.terms?.summary = value
                (fragment.terms as? EditTextPreference)?.text = value
            }

            "notes" -> {
                val value = newValue as String
                fragment.transactionSettings?.notes = value
                fragment.notes?.summary = value
                (fragment.notes as? EditTextPreference)?.text = value
            }

            "country_code" -> {
                val countryCode = newValue as String
                // Example: "  " fails the blank check and shows the warning without touching the
                // preference; any other value must match countryCodeRegex in full.
                if (countryCode.isNotBlank() && RegexUtil.countryCodeRegex.matches(countryCode)) {
                    fragment.countryCode?.summary = countryCode
                    (fragment.countryCode as? EditTextPreference)?.text = countryCode
                    // This branch only shows and tracks the code; it writes nothing to
                    // transactionSettings.
                    val map = HashMap<String, String?>()
                    map["country_code"] = countryCode
                    AnalyticsTracker.trackEvent("country_code_change","settings", map)
                } else {
                    // No warning appears when the fragment has no host activity.
                    val activity = fragment.hostActivity
                    if (activity != null) {
                        DialogUtils.showAlert(activity, fragment.hostResources?.getString(R.string.zb_country_code_empty_warning))
                    }
                }
            }
            "country_code_enabled" -> {
                val isCountryCodeEnabled = newValue as Boolean
                fragment.countryCodeEnabled?.isChecked = isCountryCodeEnabled
                fragment.countryCode?.isVisible = isCountryCodeEnabled
                val map = HashMap<String, String?>()
                map["enabled"] = isCountryCodeEnabled.toString()
                AnalyticsTracker.trackEvent("whatsapp_country_code_prefix_prefill_toggle","settings", map)
            }
        }
        // Returning false stops the preference framework from saving newValue itself, which is why
        // each branch sets the summary and text by hand.
        return false
    }
}
