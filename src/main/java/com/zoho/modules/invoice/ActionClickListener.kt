/*
 * Click listener for one multi-selection action button: it logs the action's event to analytics
 * and then runs the supplied callback.
 */
package com.zoho.modules.invoice

import android.view.View
import bulk.approval.model.MoreActionsProps
import com.zoho.finance.util.AnalyticsTracker

class ActionClickListener(private val owner: InvoiceModuleStability,
                          private val action: MoreActionsProps,
                          private val clickListener: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        val title = action.event
        // The extra map keys the event title by the limit-exceeded flag as text, so a blocked
        // action sends "true" -> title.
        AnalyticsTracker.trackEvent(
            title,
            "multi_selection_action",
            hashMapOf(action.isLimitExceeded.toString() to title)
        )
        clickListener()
    }
}
