/*
 * Dispatches a click on a dialog fragment by action code, casting the fragment to the type each
 * code expects. Code 0 passes the close account dialog's activity, user data and helper to
 * WebSessionHandler. Code 1 dismisses the new address sheet. Any other code shows a confirm dialog
 * from the pause configuration sheet, with PauseModeClickListener on the positive button.
 */
package com.zoho.accounts.zohoaccounts

import android.view.View
import androidx.fragment.app.DialogFragment
import com.zoho.invoice.address.fragment.NewAddressBottomSheetFragment
import com.zoho.invoice.modules.contact.details.PauseModeClickListener
import com.zoho.invoice.util.DialogUtils
import app.dialogs.SaveClickListener
import app.ixvilix.PauseConfigurationBottomSheet

class DialogFragmentClickListener(val fragment: DialogFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> (((fragment) as CloseAccountDialogFragment)).apply {

                    WebSessionHandler.a().c(requireActivity(), userData!!, helper)

            }

            1 -> ((fragment) as NewAddressBottomSheetFragment).dismiss()
            else -> ((fragment) as PauseConfigurationBottomSheet).apply {
                val status = presenter?.subscriptionDetails?.status
                // Only a status of live gets the pause warning; every other status gets the resume
                // warning, including null when the presenter or the subscription details are
                // missing.
                val message =
                    if (status == "live") getString(com.zoho.zsm.R.string.zsm_subscription_pause_schedule_delete_warning_text)
                    else getString(com.zoho.zsm.R.string.zsm_subscription_resume_schedule_delete_warning_text)
                DialogUtils.showAlertDialogWithResIds(
                    mActivity,
                    "",
                    message,
                    com.zoho.zsm.R.string.zohoinvoice_android_common_ok,
                    com.zoho.zsm.R.string.zohoinvoice_android_common_cancel,
                    PauseModeClickListener(status, this), SaveClickListener()
                )
            }
        }
    }
}
