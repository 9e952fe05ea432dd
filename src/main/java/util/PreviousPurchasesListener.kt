/*
 * Receives the result of the subscription purchase query. When a single purchase came back, it
 * schedules a restore check on the activity's UI thread, and it then closes the billing
 * connection.
 */
package util

import android.app.Activity
import androidx.work.impl.g
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate

class PreviousPurchasesListener(
    private val activity: Activity,
    private val purchaseValidation: g,
    private val billingClient: BillingClient
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        // Only an OK result with exactly one purchase qualifies; zero or several purchases skip
        // the restore step entirely.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.size == 1 && purchases[0] != null) {
            activity.runOnUiThread(
                PurchaseRestoreTask(
                    purchaseValidation,
                    purchases
                )
            )
        }
        // Runs whatever the result. The posted task is given the purchase list rather than the
        // client, so closing here does not affect it.
        try {
            billingClient.endConnection()
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals.INSTANCE, e, "throwable", e, null)
            }
        }
    }
}
