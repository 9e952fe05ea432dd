/*
 * Handles a click according to the type code given at construction, casting the fragment to the
 * class that code expects. Code 0 opens a date picker on the clicked view and makes the filter
 * fragment its callback. Code 1 opens the getting-started help page and logs the visit. Any other
 * code finishes the Stripe setup. A fragment of the wrong class fails with a ClassCastException at
 * click time.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.util.InvoiceUtil
import modules.gettingstarted.GettingStartedFragment
import app.stripe.setup.StripeSetupFragment

class FragmentClickListener(val type: Int, val fragment: Fragment) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                DatePickerHelper.showDatePicker(p0!!, (fragment as EWayBillFilterFragment).mActivity)
                DatePickerHelper.callback = fragment
            }
            1 -> {
                val act = (fragment as GettingStartedFragment).mActivity
                InvoiceUtil.openHelpPage(act, "getting-started/welcome.html")
                AnalyticsTracker.trackEvent("help_document", "user_onboarding", HashMap<String, String>(1).apply { put("source", "onboarding_screen") })
            }
            else -> {
                (fragment as StripeSetupFragment).finishStripeSetup()
            }
        }
    }

}
