/*
 * Produces true only when three things hold: the shipping-registration preference is set (an
 * absent preference reads as false), e-invoicing is enabled, and the version is India. The &&
 * chain stops at the first false.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import com.zoho.finance.util.Version
import com.zoho.invoice.util.PreferenceUtil

private suspend fun ProduceStateScope<Boolean>.canShowShippingGst(context: Context) {
    val prefs = PreferenceUtil.getPreferences(context)
    value = prefs.getBoolean("is_einvoice_shipping_registration_supported", false)
        && PreferenceUtil.isEInvoiceEnabled(prefs)
        && PreferenceUtil.getVersion(prefs) == Version.india
}
