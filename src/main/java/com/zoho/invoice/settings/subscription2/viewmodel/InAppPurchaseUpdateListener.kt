package com.zoho.invoice.settings.subscription2.viewmodel

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The Play Store's answer to a purchase flow of the in-app subscription screen: a purchase is sent
 * to the server for validation (only the first, as the older subscription screen does); any other
 * answer shows the failure dialog with the store's response code.
 */
class InAppPurchaseUpdateListener(private val viewModel: InAppSubscribeViewModel) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            viewModel.validatePurchase(purchases[0])
        } else {
            viewModel.dialogState.value =
                InAppSubscribeViewModel.DialogState("failure", billingResult.debugMessage, billingResult.responseCode)
        }
    }
}
