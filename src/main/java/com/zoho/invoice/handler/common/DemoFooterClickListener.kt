package com.zoho.invoice.handler.common

import android.view.View
import app.base.fragments.TaxSettingsOverviewFragment
import app.subscription.ui.SubscriptionEditFragment
import com.zoho.invoice.modules.common.details.DetailsActivity
import dialog.BundleKeys

/**
 * actionType selects the branch and fixes the type target must have: 0 the WhatsApp share screen
 * (its contact person field opens the contact person picker), 3 the tax preferences screen (its
 * toolbar's back arrow goes back like the back key), 4 the details screen (its demo footer starts
 * the sign-up, as its sign-up button does), 5 the subscription edit screen (its remove-plan button
 * clears the chosen plan).
 */
class DemoFooterClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> (target as WhatsAppBusinessShareFragment).showCommonSpinner(BundleKeys.contactPersonEntity)
            3 -> (target as TaxSettingsOverviewFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            4 -> (target as DetailsActivity).checkForDemoOrgAndProceed(true) {}
            5 -> (target as SubscriptionEditFragment).run {
                // Removing the plan resets the selection as a product change does.
                mPstr.isPlanSelected = false
                mPstr.selectedPlan = null
                mPstr.lineItemList.clear()
                clearCoupon()
                refreshAddonList()
                contentBinding?.planSummaryLayout?.visibility = View.GONE
            }
        }
    }
}
