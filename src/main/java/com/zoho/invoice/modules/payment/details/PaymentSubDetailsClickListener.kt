/*
 * Dispatches one click, by the type given at construction, to a fragment, a reports activity or a
 * preferences activity, casting target to the class that type expects. A mismatched target throws
 * ClassCastException on click. Type 0 posts a template picker event, type 1 shows a hint dialog
 * chosen by the report entity, and any other type swaps in the general preference fragment.
 */
package com.zoho.invoice.modules.payment.details

import android.view.View
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceFragment
import com.zoho.zsm.R
import modules.reports.subscription.SubscriptionDetailsReportsActivity

// Click handler shared by several screens; type selects which target's action runs.
class PaymentSubDetailsClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as PaymentSubDetailsFragment)
                .viewModel.postEvent("open_template_picker", "")

            1 -> (target as SubscriptionDetailsReportsActivity)
                .run {
                    // Only entity values 41 and 283 have a hint; for any other entity the click
                    // does nothing.
                    if (mPstr.entity == 41) {
                        DialogUtils.showMessageDialog(
                            this,
                            getString(R.string.zsm_reports_underdunning)
                        )
                    } else if (mPstr.entity == 283) {
                        DialogUtils.showMessageDialog(
                            this,
                            getString(R.string.zsm_reports_nonrenewing_hint)
                        )
                    }
                }
            else -> (target as GeneralPreferenceActivity)
                .run {
                    val fm = supportFragmentManager
                    // Replacing android.R.id.content covers the activity's whole content, and the
                    // back stack entry lets Back return to the previous screen.
                    fm.beginTransaction()
                        .replace(android.R.id.content, GeneralPreferenceFragment())
                        .addToBackStack(GeneralPreferenceActivity::class.java.name)
                        .commit()
                }
        }
    }
}
