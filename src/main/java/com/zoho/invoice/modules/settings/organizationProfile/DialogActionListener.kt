/*
 * Dispatches a dialog button click by switchingId, casting target to the class that id expects. Id
 * 0 expects the organization profile fragment, id 1 the organization creation fragment, and any
 * other id the subscription preview activity. The dialog and button arguments are not used.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import android.content.DialogInterface
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import modules.subscription.create.preview.SubscriptionPreviewActivity

class DialogActionListener(
    val target: Any,
    val switchingId: Int
) : DialogInterface.OnClickListener {

    override fun onClick(p0: DialogInterface, p1: Int) {
        when (this.switchingId) {
            0 -> {
                // A target of another class makes these casts throw ClassCastException.
                val fragment = target as OrganizationProfileFragment
                fragment.setViewState(true, false)
                fragment.mPresenter.mAPIRequestController.sendRequest(130, "")
            }
            1 -> {
                val fragment = target as CreateOrganizationFragment
                AnalyticsTracker.trackEvent("logout", "organization")
                InvoiceUtil.updateFcmRegistration(fragment.mActivity, false)
            }
            else -> {
                val activity = target as SubscriptionPreviewActivity
                // Payment details are saved on the activity before the subscription itself is
                // saved.
                SubscriptionPreviewActivity.savePaymentDetails(activity)
                activity.presenter.saveSubscription()
            }
        }
    }
}
