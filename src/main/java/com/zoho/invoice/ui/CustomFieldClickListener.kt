/*
 * Opens the AddDataTypeCustomField screen through the fragment's activity launcher when a
 * custom-field preference is tapped. It passes the field's id, the entity name and the entity
 * constant, and records an add or edit event before the launch.
 */
package com.zoho.invoice.ui

import android.content.Intent

import androidx.preference.Preference

class CustomFieldClickListener(private val fragment: BaseCustomFieldFragment) :
    Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        fragment.activityLauncher.launch(
            Intent(fragment.activity, AddDataTypeCustomField::class.java).apply {
                // The preference key holds the field's list position. A negative key means a new
                // field, so the id extra is null and the event is add_custom_field; position 2
                // sends the id of custom_field[2].
                val position = preference.key.toInt()
                putExtra("id",
                    if (position >= 0) fragment.transactionSettings?.custom_field?.get(position)?.customfield_id else null)
                fragment.trackCustomFieldEvent(-1,
                    if (position < 0) "add_custom_field" else "edit_custom_field")
                putExtra("entity", fragment.getEntityName())
                putExtra("entity_constant", fragment.entityType)
            }
        )
        return true
    }
}
