/*
 * Handles the result of an access-token request made while adding a primary email. On success it
 * records an analytics event, stores a true "should_sync_primary_email" flag in the private
 * "ServicePrefs" preferences and shows the dialog's success layout. It also hides the loader and
 * action button, then sends a request through the dialog's API controller if one exists. On a
 * failure other than a user cancellation it tracks the error description and trace, then shows the
 * description in the dialog.
 */
package app.rendaro.callbacks

import android.content.Context
import android.view.View
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.util.AccessTokenUtil

class PrimaryEmailTokenCallback(
    private val emailUpdateDialogFragment: EmailUpdateDialogFragment,
) : AccessTokenUtil.AccessTokenCallback {

    override fun onSuccess() {
        AnalyticsTracker.trackEvent("add_primary_email_success", "organization_contact")
        SharedPreferencesUtil.putPreference(emailUpdateDialogFragment.mActivity.getSharedPreferences(
            "ServicePrefs", Context.MODE_PRIVATE
        ), "should_sync_primary_email", true)
        emailUpdateDialogFragment.binding?.successLayout?.visibility = View.VISIBLE
        emailUpdateDialogFragment.binding?.loadingView?.visibility = View.INVISIBLE
        emailUpdateDialogFragment.binding?.actionButton?.visibility = View.GONE

        // Skipped without error when the dialog has no API controller.
        emailUpdateDialogFragment.apiController?.let {
            it.sendRequest(19)
        }
    }

    override fun onFailure(errorCodes: IAMErrorCodes) {
        // A cancellation by the user is neither tracked nor shown as an error.
        if (errorCodes.name != "user_cancelled") {
            AnalyticsTracker.trackEventWithProperties("add_primary_email_failure", "organization_contact", hashMapOf(
                "error_message" to errorCodes.description, "error_trace" to errorCodes.trace.toString()
            ))
            emailUpdateDialogFragment.showError(errorCodes.description)
        }
    }
}
