package com.zoho.modules.settings.senderEmailPreference.ui

import kotlinx.serialization.Serializable

/**
 * The route of one domain type's full list ("view all" on the home screen); [index] is the
 * SenderEmailPreferenceDomainType ordinal.
 */
@Serializable
data class SenderEmailPreferenceRoute(val index: Int)
