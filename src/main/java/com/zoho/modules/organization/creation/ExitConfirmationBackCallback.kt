/*
 * Intercepts back presses on the organization creation screen, enabled from construction, and
 * shows an exit confirmation instead. Its exit button finishes the activity through
 * DialogClickListener type 0, and the continue button has no handler.
 */
package com.zoho.modules.organization.creation

import androidx.activity.OnBackPressedCallback
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class ExitConfirmationBackCallback(
    private val fragment: CreateOrganizationFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val message = fragment.getString(R.string.zi_org_creation_exit_msg)
        DialogUtils.showAlertDialogWithResIds(
            fragment.mActivity,
            "",
            message,
            R.string.exit,
            R.string.continue_set_up,
            DialogClickListener(fragment, 0),
            null,
            false
        )
    }
}
