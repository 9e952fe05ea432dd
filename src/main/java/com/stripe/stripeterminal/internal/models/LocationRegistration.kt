package com.stripe.stripeterminal.internal.models

/**
 * Specifies how location registration should be handled.
 */
sealed interface LocationRegistration {

    /**
     * Uses the pre-set location.
     */
    data object UsePreSet: LocationRegistration

    /**
     * Uses the provided location id.
     */
    data class UseId(val locationId: String): LocationRegistration
}
