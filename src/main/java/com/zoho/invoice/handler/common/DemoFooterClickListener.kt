package com.zoho.invoice.handler.common

import android.view.View
import app.base.fragments.TaxPreferencesFragment2
import com.zoho.invoice.modules.common.details.DetailsActivity
import dialog.BundleKeys

/**
 * actionType selects the branch and fixes the type target must have: 0 the WhatsApp share screen
 * (its contact person field opens the contact person picker), 3 the tax preferences screen (its
 * toolbar's back arrow goes back like the back key), 4 the details screen (its demo footer starts
 * the sign-up, as its sign-up button does).
 */
class DemoFooterClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> (target as WhatsAppBusinessShareFragment).showCommonSpinner(BundleKeys.contactPersonEntity)
            3 -> (target as TaxPreferencesFragment2).requireActivity().onBackPressedDispatcher.onBackPressed()
            4 -> (target as DetailsActivity).checkForDemoOrgAndProceed(true) {}
        }
    }
}
