/*
 * Turns the billing client's callback-based subscription query into a plain blocking call. The
 * suspend helper waits on a deferred that the listener completes, and the public method runs that
 * helper under runBlocking.
 */
package util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

object IAPUtil {

    private suspend fun queryPurchasesFromBillingClient(billingClient: BillingClient): List<Purchase>? {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType("subs")
            .build()

        // The listener completes this deferred once, and await suspends until that happens.
        val purchaseResponse = CompletableDeferred<PurchasesResult>()
        val listener = PurchasesResponseListener { billingResult, purchases ->
            purchaseResponse.complete(PurchasesResult(billingResult, purchases))
        }

        billingClient.queryPurchasesAsync(
            params,
            listener
        )

        // Only an OK response code returns the purchase list; any other code returns null.
        return purchaseResponse.await().let { response ->
            if (response.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                return@let response.purchasesList
            }
            return@let null
        }
    }

    fun queryPreviousPurchases(billingClient: BillingClient): List<Purchase>? {
        var result: List<Purchase>? = null
        // Blocks the calling thread until the listener has completed the deferred.
        runBlocking { result = queryPurchasesFromBillingClient(billingClient) }

        return result
    }
}
