/*
 * Handles the result of a switch-to-free request. On error it hides the activity's progress box
 * and shows an error banner dialog when MainNavigationResultHandler.handleResult returns true. In
 * every error case it also logs a migration failure event with the plan type, code and message. On
 * success it records the switch in shared preferences, closes both progress indicators, starts
 * GSFragmentActivity for the current company and finishes this activity.
 */
package com.zoho.invoice.handler.dialog

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.databinding.ErrorBannerBinding
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import android.view.LayoutInflater
import java.util.HashMap

class SwitchToFreeCallback(
    val activity: MainNavigationActivity,
    val progressDialog: AlertDialog,
    val cancelable: Boolean
) : ApiResponseListener {
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val totalErrorResponse = response as ResponseHolder
        activity.showAndCloseProgressDialogBox(false)
        if (MainNavigationResultHandler.handleResult(activity, totalErrorResponse.errorCode, totalErrorResponse.message)) {
            // The progress dialog is not dismissed on this path; it is handed to the feedback
            // listener along with the banner and the response.
            val errorDialogUtils = progressDialog
            val errorDialogBanner = ErrorBannerBinding.inflate(LayoutInflater.from(activity))
            val builder = AlertDialog.Builder(activity, R.style.rounded_corners_dialog)
            builder.setView(errorDialogBanner.root)
            val dialog = builder.create()
            dialog.show()
            // The banner can be cancelled by the user only when the constructor flag is false.
            dialog.setCancelable(cancelable.not())

            errorDialogBanner.errorMessage.text = totalErrorResponse.message
            errorDialogBanner.cancelButton.setOnClickListener(DialogDismissClickListener(dialog,0))
            errorDialogBanner.sendFeedbackButton.setOnClickListener(ErrorFeedbackClickListener(errorDialogBanner, totalErrorResponse, errorDialogUtils, activity, dialog))
        }
        // Logged whether or not the banner was shown.
        val errorEventInformation = HashMap<String, String?>()
        errorEventInformation["plan_type"] = PreferenceUtil.getPlanType(activity).toString()
        errorEventInformation["error_code"] = totalErrorResponse.errorCode.toString()
        errorEventInformation["error"] = totalErrorResponse.message
        AnalyticsTracker.trackEventWithAttributes("Migration_failure", "Grow_Plan_Banner", errorEventInformation)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val sp = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // Written before the activity is left, so the flag is stored even though this screen
        // finishes below.
        SharedPreferencesUtil.putPreference(sp, "is_switched_to_free", true)
        progressDialog.dismiss()
        activity.showAndCloseProgressDialogBox(false)
        val organizationCreateActivityLauncher = Intent(activity, GSFragmentActivity::class.java)
        organizationCreateActivityLauncher.putExtra("org_to_be_switched", CompanyUtil.getCompanyId())
        organizationCreateActivityLauncher.putExtra("get_org_list", true)
        activity.startActivity(organizationCreateActivityLauncher)
        // Finishing removes this activity from the back stack, so pressing back does not return to
        // it.
        activity.finish()
    }
}
