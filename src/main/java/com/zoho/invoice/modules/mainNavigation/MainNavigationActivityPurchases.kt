/*
 * Builds a billing client that accepts pending one-time purchases and starts connecting it. The
 * setup result goes to a BillingSetupListener, which gets the activity, the g instance and the
 * client itself.
 */
package com.zoho.invoice.modules.mainNavigation

import androidx.work.impl.g
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.zoho.invoice.base.WindowInsetsListener
import util.BillingSetupListener

fun MainNavigationActivity.handleUnassociatedPurchases() {
    val purchaseValidation = g(this)
    val billingClient = BillingClient.newBuilder(applicationContext)
        .setListener(WindowInsetsListener())
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .build()

    // The connection is asynchronous, so this function returns before setup finishes.
    billingClient.startConnection(BillingSetupListener(this, purchaseValidation, billingClient))
}
