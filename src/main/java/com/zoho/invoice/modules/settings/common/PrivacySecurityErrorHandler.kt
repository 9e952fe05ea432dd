/*
 * Handles the results of a security-toggle change for PrivacySecurityActivity. An error shows a
 * dialog, closes the progress dialog and flips the toggle back, and a success passes the new state
 * to the activity.
 */
package com.zoho.invoice.modules.settings.common

import android.view.WindowManager

import com.zoho.finance.util.DialogHelper
import com.zoho.invoice.util.FCMUtil

class PrivacySecurityErrorHandler(private val activity: PrivacySecurityActivity) : FCMUtil.ErrorListener {
    override fun showError(errorMessage: String) {
        try {
            DialogHelper.showErrorDialog(
                activity,
                errorMessage
            )
                .show()
        } catch (e: WindowManager.BadTokenException) {
        }
        try {
            activity.progressDialog.dismiss()
        } catch (e: Exception) {
        }
        // Revert the toggle since the change failed
        val isChecked = activity.binding?.securityToggle?.isChecked == true
        // If binding is null, the safe call skips this assignment.
        activity.binding?.securityToggle?.isChecked = !isChecked
    }

    override fun onSecurityToggled(isEnabled: Boolean) {
        activity.setSecurityEnabled(isEnabled)
    }
}
