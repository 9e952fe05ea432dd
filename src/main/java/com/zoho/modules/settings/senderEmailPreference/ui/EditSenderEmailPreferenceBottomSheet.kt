/*
 * Serializable edit payload for the bottom sheet; any field may be null.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import kotlinx.serialization.Serializable

@Serializable
data class EditSenderEmailPreferenceBottomSheet(
    val orgContactID: String?,
    val contactName: String?,
    val email: String?
)
