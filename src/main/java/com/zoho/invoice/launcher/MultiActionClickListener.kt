/*
 * Dispatches clicks to one of seven actions by the type code and casts the target to the class
 * each branch expects. The actions restart into GSFragmentActivity asking for the organization
 * list, expand a contact section, dismiss a sheet and start a barcode scan. They also show
 * open-source licences, confirm a split-payment close and, for any unlisted code, open a
 * subscription expiry-date dialog. Only the barcode branch logs an analytics event, and its event
 * name depends on scanMode.
 */
package com.zoho.invoice.launcher

import android.content.Intent
import android.view.View
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.common.BarcodeScannerView
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.settings.common.PrivacySecurityActivity
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.zsm.R
import communication.ui.ConfigureCommunicationSheet
import splitpayment.SplitPaymentFragment
import app.subscription.ui.SubscriptionTermFragment

class MultiActionClickListener(private val target: Any?, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (type) {
            GET_ORG_LIST -> {
                (target as OrganizationErrorMessageActivity).let { activity ->
                    val switchOrgIntent = Intent(activity, GSFragmentActivity::class.java)
                    switchOrgIntent.putExtra("get_org_list", true)
                    switchOrgIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(switchOrgIntent)
                    // The new screen is started first; finishAffinity then closes this activity
                    // and those below it in the task that share its affinity.
                    activity.finishAffinity()
                }
            }
            TOGGLE_EXPAND_SECTION -> {
                (target as ContactOtherDetailsFragment).let { fragment ->
                    FabAnimationUtil.toggleExpand(
                        fragment.binding?.sectionBinding?.containerLayout,
                        fragment.binding?.sectionBinding?.iconView, fragment.mActivity
                    )
                }
            }
            ACTION_DISMISS_BOTTOM_SHEET -> {
                (target as ConfigureCommunicationSheet).let { sheet ->
                    sheet.dismiss()
                }
            }
            OPEN_CAMERA_BARCODE_SCANNER -> {
                (target as BarcodeScannerView).let { scannerView ->
                    AnalyticsTracker.trackEvent(
                        if (scannerView.scanMode == "external_barcode_scan") "external_scan_icon_click" else "barcode_scan_icon_click",
                        "barcode_scan"
                    )
                    // External scan mode only focuses the search field; any other mode passes the
                    // scanner view to the view's own click listener.
                    if (scannerView.scanMode == "external_barcode_scan") {
                        scannerView.searchView?.requestFocus()
                    } else {
                        scannerView.clickListener?.onClick(scannerView)
                    }
                }
            }
            // getPrivacySecurityActivity must return a PrivacySecurityActivity, or the cast below
            // throws.
            VIEW_FOSS_OSS_LICENCE -> {
                (target as PrivacySettingsActivity).let { privacySettingsActivity ->
                    (privacySettingsActivity.getPrivacySecurityActivity() as PrivacySecurityActivity)
                        .let { activity ->
                            OssLicensesMenuActivity.setActivityTitle(activity.getString(R.string.acknowledgement))
                            // The title is set on OssLicensesMenuActivity before the intent
                            // starts, so the licence screen opens with the acknowledgement string.
                            val intent = Intent(activity, OssLicensesMenuActivity::class.java)
                            activity.startActivity(intent)
                        }
                }
            }
            ACTION_BATCH_PAYMENT_CLOSE_ALERT -> {
                (target as SplitPaymentFragment).confirmClose()
            }
            else -> {
                (target as SubscriptionTermFragment).let { fragment ->
                    fragment.showExpiryDateDialog(
                        fragment.mPstr.editPage?.subscription?.plan!!.billing_cycles,
                        true
                    )
                }
            }

        }
    }

    /**
     * Any value other than 0 to 5 falls to the subscription branch. That branch needs editPage,
     * its subscription and its plan to be present, because the plan is read with !!.
     */
    companion object {
        const val GET_ORG_LIST = 0
        const val TOGGLE_EXPAND_SECTION = 1
        const val ACTION_DISMISS_BOTTOM_SHEET = 2
        const val OPEN_CAMERA_BARCODE_SCANNER = 3
        const val VIEW_FOSS_OSS_LICENCE = 4
        const val ACTION_BATCH_PAYMENT_CLOSE_ALERT = 5
    }
}
