/*
 * Handles a click in one of two roles chosen by type. Type 0 asks the fragment's view model to
 * perform the "push_to_irp" action with an empty argument. Any other type shows a message dialog
 * with the tax terms and conditions text over the hosting activity.
 */
package com.zoho.invoice.modules.contact.details

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import dialogs.DismissibleDialogFragment

/**
 * Type 0 needs a ContactOtherDetailsFragment and any other type the tax update dialog
 * (DismissibleDialogFragment); a wrong pairing throws ClassCastException.
 */
class PushToIrpOrTaxTermsClickListener(val type: Int, val fragment: Fragment) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                val otherDetailsFragment = this.fragment as ContactOtherDetailsFragment
                val expenseLineItemViewModel = otherDetailsFragment.viewModel
                expenseLineItemViewModel.performAction("push_to_irp", "")
            }
            else -> {
                val dialogFragment = this.fragment as DismissibleDialogFragment
                DialogUtils.showDialogWithPlaceholder(dialogFragment.requireActivity(), "", dialogFragment.getString(R.string.zb_tax_terms_cond_msg), R.string.zohoinvoice_android_common_ok, null)
            }
        }
    }
}
