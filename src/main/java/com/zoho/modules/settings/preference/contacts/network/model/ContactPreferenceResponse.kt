/*
 * Response model whose contact preferences are read from the preferences_contacts key; the field
 * stays null when that key is absent.
 */
package com.zoho.modules.settings.preference.contacts.network.model

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.common.BaseJsonModel
import preferencemodel.ContactPreferenceData

class ContactPreferenceResponse : BaseJsonModel() {
    @SerializedName("preferences_contacts")
    val contactPreference: ContactPreferenceData? = null
}
