/*
 * On click, logs an analytics event, shows the progress dialog and sends an API request.
 * SwitchToFreeCallback receives the request's result along with the dialog and the freePlan flag.
 */
package com.zoho.invoice.handler.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity

class SwitchToFreeClickListener(val activity: MainNavigationActivity, val dialog: AlertDialog, val freePlan: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The event is tracked before the request is sent, so it is logged whatever the request's
        // result.
        AnalyticsTracker.trackEvent("Switch_to_free", "Grow_Plan_Banner")
        activity.showAndCloseProgressDialogBox(true)
        ApiRequestHelper.sendRequest(
                ZIApiController(
                        activity,
                        SwitchToFreeCallback(activity, dialog, freePlan)
                ),
                598
        )
    }
}
