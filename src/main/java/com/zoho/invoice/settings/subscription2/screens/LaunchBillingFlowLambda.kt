/*
 * Starts a purchase for the selected plan. It turns the selection into one of two plan codes,
 * looks for that code among the products the loader returns, and hands the match (or null) with
 * the activity to launchBillingFlow. Nothing is cached, so each call reads the current selection
 * and loads product details again.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.layout.ProductDetailsLoader
import androidx.compose.runtime.MutableIntState
import com.android.billingclient.api.ProductDetails
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity
import com.zoho.invoice.settings.subscription2.navigation.BillingFlowLauncher

class LaunchBillingFlowLambda(
    val selectedPlan: MutableIntState,
    val planCodes: ArrayList<String?>,
    val getProductDetails: ProductDetailsLoader,
    val launchBillingFlow: BillingFlowLauncher,
    val activity: NewSubscriptionActivity
) : () -> Unit {
    /**
     * The loader's result must be an ArrayList or null, otherwise the cast in the call below
     * throws.
     */
    override fun invoke() {
        // A selection of 1 picks planCodes[0], and any other value (for example 2) picks
        // planCodes[1]. planCodes needs at least two entries, and a null at the chosen index
        // throws at the !! operator.
        val planCode = (if (selectedPlan.intValue == 1) planCodes[0] else planCodes[1])!!
        // Receives null when getProductDetails returns null or no product's productId matches planCode.
        launchBillingFlow(
            (getProductDetails() as ArrayList<ProductDetails>?)?.find { it.productId == planCode },
            activity
        )
    }
}
