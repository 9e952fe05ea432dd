/*
 * Wraps SubscriptionDates as composable content. It passes licenseDetails as planDetails and
 * passes the date-format supplier itself rather than a fixed string, so SubscriptionDates decides
 * when to read the format.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.Composable
import com.zoho.invoice.model.settings.subscription.LicenseDetails

class LicenseDetailsLambda(
    val licenseDetails: LicenseDetails,
    val orgDateFormat: () -> String,
    // Changed flags of the enclosing recompose scope
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SubscriptionDates(planDetails = licenseDetails, orgDateFormat = orgDateFormat)
    }
}
