/*
 * Handles the email verification banner button. When showSteps is true, it logs an analytics event
 * and opens the verification steps screen. Otherwise it sends request 518 through the activity's
 * API controller, which does nothing when the controller is null.
 */
package app.banner

import android.content.Intent
import android.view.View
import com.zoho.books.sdk.home.ZohoBooksBannerActivity
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.ui.VerifyEmailAddressStepsActivity

class ShowStepsClickListener(
    private val showSteps: Boolean,
    private val activity: ZohoBooksBannerActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (showSteps) {
            AnalyticsTracker.trackEvent(
                "Show_Steps_To_Verify",
                "Account_Verification"
            )
            activity.startActivity(Intent(activity, VerifyEmailAddressStepsActivity::class.java))
        } else {
            activity.apiController?.sendRequest(518)
        }
    }
}
