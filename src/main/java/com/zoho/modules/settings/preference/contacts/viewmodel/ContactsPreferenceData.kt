package com.zoho.modules.settings.preference.contacts.viewmodel

import preferencemodel.ContactPreferenceData

/** One contact custom field in the field customization tab. */
data class ContactCustomField(
    val customFieldId: String,
    val label: String,
    val isVisible: Boolean = true
)

/** What the contact preference screen shows: the general tab's preferences and the custom fields. */
data class ContactsPreferenceData(
    val generalPreference: ContactPreferenceData? = null,
    val customFields: List<ContactCustomField> = emptyList(),
    val isEditable: Boolean = false
)
