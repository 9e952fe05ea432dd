/*
 * Runs on the UI thread with one restored subscription purchase and decides what to do with it:
 * offer a restore dialog, record that the purchase is acknowledged, or log that it is not. The
 * first purchase's first product id, signature, JSON and acknowledgement flag are copied into a
 * PurchaseData for the confirm listener.
 */
package util

import androidx.work.impl.g
import com.android.billingclient.api.Purchase
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.mainNavigation.PurchaseConfirmListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.zsm.R
import billing.PurchaseData as PurchaseInfo
import java.util.HashMap

class PurchaseRestoreTask(
    private val purchaseValidation: g,
    private val purchases: MutableList<Purchase>
) : Runnable {
    override fun run() {
        val purchase = purchases[0]
        val purchaseInfo = PurchaseInfo()
        purchaseInfo.sku = purchase.products[0]
        purchaseInfo.signature = purchase.signature
        purchaseInfo.originalJson = purchase.originalJson
        purchaseInfo.isAcknowledged = purchase.isAcknowledged

        // The cast throws ClassCastException if the value is not a MainNavigationActivity.
        val mainNavigationActivity = purchaseValidation.a as MainNavigationActivity

        // A restorable state takes priority; the acknowledgement branches below run only when
        // restore is not allowed.
        if (PreferenceUtil.canRestorePurchase(mainNavigationActivity)) {
            val message: String =  mainNavigationActivity.getString(R.string.restore_purchase_request)
            DialogUtils.showAlertDialogWithResIds(
                context = mainNavigationActivity,
                title = "",
                message = message,
                positiveButtonId = R.string.restore_purchase,
                negativeButtonId = R.string.zohoinvoice_android_common_cancel,
                positiveListener = PurchaseConfirmListener(mainNavigationActivity, purchaseInfo)
            )
        } else {
            // Without an in-app subscription on record nothing happens. Otherwise an acknowledged
            // purchase stores inapp_acknowledged as true, and an unacknowledged one is logged with
            // its plan code and app_launch as the source.
            if (PreferenceUtil.hasInAppSubscription(mainNavigationActivity)) {
                if (purchaseInfo.isAcknowledged) {
                    SharedPreferencesUtil.putPreference(mainNavigationActivity.mPresenter.mSharedPreference, "inapp_acknowledged", true)
                } else {
                    val analyticsMap = HashMap<String, String?>()
                    analyticsMap["plan_code"] = purchaseInfo.sku
                    analyticsMap["source"] = "app_launch"
                    AnalyticsTracker.trackEvent("purchase_not_acknowledged", "in_app_purchase", analyticsMap)
                }
            }
        }

    }
}
