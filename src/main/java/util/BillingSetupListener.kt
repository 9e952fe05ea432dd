/*
 * Drives the start of a Play Billing session: once the client connects successfully, it asks for
 * the user's existing subscription purchases and hands the answer to PreviousPurchasesListener,
 * which then closes the connection. On a failed setup or a dropped service, the connection is
 * closed here instead, so this class never keeps it open after its callback returns.
 */
package util

import android.app.Activity
import androidx.work.impl.g
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate

class BillingSetupListener(
    private val activity: Activity,
    private val purchaseValidation: g,
    private val billingClient: BillingClient
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                PreviousPurchasesListener(activity,purchaseValidation, billingClient)
            )
        } else {
            // Any error thrown while closing is swallowed. It is reported as a non-fatal only when
            // the app delegate exists and crash reporting is enabled.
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

    override fun onBillingServiceDisconnected() {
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
