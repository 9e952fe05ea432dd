package com.zoho.modules.settings.senderEmailPreference.model

/**
 * The kinds of sender domain, in the order the sender e-mail screen lists its sections (the
 * screen keys its expanded sections and routes by this order).
 */
enum class SenderEmailPreferenceDomainType {
    AUTHENTICATED_DOMAIN,
    UNAUTHENTICATED_DOMAIN,
    PUBLIC_DOMAIN,
}
