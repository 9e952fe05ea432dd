/*
 * Closes the popup, logs an items-list analytics event and opens the items module from
 * listFragment's activity.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.PopupWindow
import app.navigation.ModuleNavigator
import com.zoho.finance.util.AnalyticsTracker

class PopupItemClickListener(val entity: String, val popupWindow: PopupWindow, val listFragment: ListFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Clicks do nothing when entity is already "items".
        if (entity != "items") {
            popupWindow.dismiss()
            AnalyticsTracker.logAnalyticsEvent("item_list_view_click", "items")
            ModuleNavigator.openModuleInPane(null,
                "items", listFragment.mActivity
            )
        }
    }
}
