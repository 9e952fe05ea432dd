/*
 * Handles a dialog click whose flag i picks the action: 0 logs a sign-up event and shows a new
 * SignupBottomSheet on a GSFragmentActivity, and any other value closes a
 * PaymentGatewayEditFragment. The owner must be the type its flag expects, or the cast throws.
 */
package com.zoho.invoice.launcher

import android.view.View
import com.zoho.finance.util.AnalyticsTracker
import app.paymentgateway.ui.PaymentGatewayEditFragment

class DialogActionClickListener(val fragmentActivity: Any, val i: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (i) {
            0 -> {
                val gSFragmentActivity = fragmentActivity as GSFragmentActivity
                AnalyticsTracker.trackEvent("sign_up_click", "signup_bottomsheet")
                val signupBottomSheet = SignupBottomSheet()
                signupBottomSheet.show(gSFragmentActivity.supportFragmentManager, "")
            }
            else -> {
                (fragmentActivity as PaymentGatewayEditFragment).closeScreen()
            }
        }
    }
}
