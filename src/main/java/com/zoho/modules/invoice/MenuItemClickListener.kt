/*
 * Handles a pick from the secondary-actions popup: the item id is used as an index into the same
 * action list, the event is logged to analytics as for the single-action button, and the action's
 * own onClick runs.
 */
package com.zoho.modules.invoice

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import bulk.approval.model.MoreActionsProps
import com.zoho.finance.util.AnalyticsTracker

class MenuItemClickListener(private val secondaryActions: ArrayList<MoreActionsProps>,
                            private val owner: InvoiceModuleStability) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Ids outside the list return false, so the pick stays unhandled and nothing is logged.
        val action = secondaryActions.getOrNull(item.itemId) ?: return false
        val title = action.event
        AnalyticsTracker.trackEvent(
            title,
            "multi_selection_action",
            hashMapOf(action.isLimitExceeded.toString() to title)
        )
        action.onClick()
        // Returning true marks the click as consumed.
        return true
    }
}
