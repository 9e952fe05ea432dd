package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.State
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.util.RatingPromptHelper
import modules.reports.sales.SalesReportsActivity

/**
 * Returns a value chosen by kind. The source must be the type that kind expects, or the cast
 * throws ClassCastException.
 */
class DeferredFieldAccessor(
    private val kind: Int,
    private val source: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Reads the current state snapshot each time it is invoked instead of holding a copy.
            0 -> (source as State<*>).value as CustomFieldValuesState
            // A kind 1 (a view of ContactDetailsFragment, which holds no such member) is left out:
            // nothing builds it.
            2 -> (source as PaymentsDetailsFragment).binding?.root
            else -> {
                // Back press: collapse the open filter sheet first, otherwise leave the screen
                val activity = source as SalesReportsActivity
                // When the filter sheet is expanded, this press only hides it and the activity
                // stays open.
                if (activity.mReportsFilterBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    activity.mReportsFilterBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                } else {
                    RatingPromptHelper.openRatingScreen(activity, false)
                    // Runs after the rating screen is opened. This branch returns Unit, not a
                    // view.
                    activity.finish()
                }
            }
        }
    }
}
