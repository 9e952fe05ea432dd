/*
 * Serializable value holding an optional, nullable domain name with a default.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticateDomainBottomSheet(
    val domainName: String? = ""
)
