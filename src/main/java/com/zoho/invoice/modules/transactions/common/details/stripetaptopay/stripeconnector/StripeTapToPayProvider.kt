package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.stripeconnector

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Tells whether this device can take card payments by tap (an NFC reader and Android 11 or later). */
class StripeTapToPayProvider @Inject constructor(@ApplicationContext private val context: Context) {

    fun isTapToPayAvailable(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)
}
