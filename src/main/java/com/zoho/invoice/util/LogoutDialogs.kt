/*
 * Shows the logout confirmation dialog, with the logout title string and the organization name as
 * the message.
 */
package com.zoho.invoice.util

import androidx.fragment.app.FragmentActivity
import com.zoho.invoice.modules.transactions.common.details.PasscodeDialogClickListener
import com.zoho.zsm.R

fun showLogoutConfirmation(activity: FragmentActivity, orgName: String, isEnabled: Boolean) {
    val passcodeListener = PasscodeDialogClickListener(activity, 1)
    // The same isEnabled flag is passed to LogoutClickListener, so both dialog variants share one
    // logout action.
    val logoutListener = LogoutClickListener(isEnabled, activity)
    val cancelListener = DismissDialogListener()

    // When isEnabled is true, a third button opens passcode setup through
    // PasscodeDialogClickListener; otherwise only Log out and Cancel are offered.
    if (isEnabled) {
        val title = activity.getString(R.string.zohoinvoice_android_logout_title)
        DialogUtils.showThreeButtonDialog(
            activity, title, orgName,
            R.string.zohoinvoice_android_setup_pin,
            R.string.zohoinvoice_android_log_out,
            R.string.zohoinvoice_android_common_cancel,
            passcodeListener, logoutListener, cancelListener
        )
    } else {
        val title = activity.getString(R.string.zohoinvoice_android_logout_title)
        DialogUtils.showAlertDialogWithResIds(
            activity, title, orgName,
            R.string.zohoinvoice_android_log_out,
            R.string.zohoinvoice_android_common_cancel,
            logoutListener, cancelListener, true
        )
    }
}
