/*
 * Routes a click to one of six handlers picked by action, casting target to the type that branch
 * needs. A target that does not match its action throws ClassCastException when the click arrives.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.zoho.applock.PasscodeSettingsActivity
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.util.FabAnimationUtil
import communication.ui.ConfigureCommunicationSheet
import dialog.BundleKeys
import splitpayment.SplitPaymentFragment
import app.subscription.ui.SubscriptionTermFragment

class ContactDetailsClickRouter(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val fragment = target as ContactOtherDetailsFragment
                val binding = fragment.binding
                FabAnimationUtil.toggleExpand(
                    binding?.sectionTwoBinding?.containerLayout,
                    binding?.sectionTwoBinding?.iconView,
                    fragment.mActivity
                )
            }
            1 -> {
                val sheet = target as ConfigureCommunicationSheet
                val bundle = Bundle()
                // The selected channels go back to the caller under this result key before the
                // sheet closes. A listener registered for the same key receives the bundle.
                bundle.putSerializable(BundleKeys.COMMUNICATION_CHANNELS, sheet.selectedChannels)
                sheet.setFragmentResult("configure_communication_channel_bottomsheet", bundle)
                sheet.dismiss()
            }
            2 -> {
                val onNewAddressClicked = target as () -> Unit
                onNewAddressClicked()
            }
            3 -> {
                val activity = target as PrivacySettingsActivity
                // Passcode settings open only when an app lock is set up; otherwise the click does
                // nothing.
                if (BaseAppDelegate.instance?.appLock != null) {
                    val intent = Intent(activity, PasscodeSettingsActivity::class.java)
                    intent.putExtra("INTENT_STARTED_FROM", 108)
                    activity.startActivity(intent)
                }
            }
            4 -> {
                val fragment = target as SplitPaymentFragment
                // Uses the current detail count as the index, so the blank payment row goes after
                // the last existing row.
                fragment.addPaymentRow(fragment.presenter.paymentDetails.size, BatchPaymentDetail(), false)
            }
            else -> {
                val fragment = target as SubscriptionTermFragment
                val plan = fragment.mPstr.editPage?.subscription?.plan
                // The !! throws if the edit page, subscription or plan is missing. The plan's
                // trial days seed the expiry date dialog.
                fragment.showExpiryDateDialog(plan!!.trial_days, false)
            }
        }
    }
}
