/*
 * Handles a tap in an entity popup: unless the current entity is item groups, it closes the popup,
 * logs an analytics event and opens the item groups module in a pane through the fragment's
 * activity.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.PopupWindow
import com.zoho.finance.util.AnalyticsTracker
import app.navigation.ModuleNavigator

class EntityPopupClickListener(private val entity: String, private val popupWindow: PopupWindow, private val fragment: ListFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only navigates when the list is not already showing item groups
        if (entity != "item_groups") {
            popupWindow.dismiss()

            AnalyticsTracker.trackEvent("item_groups_view_click", "item_group")

            ModuleNavigator.openModuleInPane(null, "item_groups", fragment.mActivity)
        }
    }
}
