/*
 * Serializable route for the delete dialog, carrying the sender's organization contact ID, which
 * may be null.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import kotlinx.serialization.Serializable

@Serializable
data class DeleteSenderEmailPreferenceDialog(val orgContactID: String?)
