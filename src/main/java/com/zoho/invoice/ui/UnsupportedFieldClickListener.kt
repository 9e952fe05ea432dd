/*
 * Shows an OK dialog saying a custom field type is unsupported when its preference is tapped. It
 * also records an event carrying the field position parsed from the preference key.
 */
package com.zoho.invoice.ui

import androidx.preference.Preference

import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.zsm.R

class UnsupportedFieldClickListener(private val fragment: BaseCustomFieldFragment) :
    Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val alertDialog = AlertDialogFactory.createOkDialog(
            fragment.activity, fragment.getString(R.string.zohoinvoice_android_unsupported_customfield_type_error)
        )
        alertDialog.show()
        fragment.trackCustomFieldEvent(preference.key.toInt(),
            "unsupported_custom_field")
        // Returning true tells the preference framework that the click has been handled.
        return true
    }
}
