/*
 * Handles clicks for two unrelated screens, with kind choosing the branch and target and extra
 * cast to the types that branch expects. Kind 0 closes a popup window and then opens the
 * auto-fetch count sheet on a ListFragment. Any other kind logs an analytics event, shows
 * progress, sends request 432 with banner query parameters and dismisses an alert dialog.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import com.zoho.books.sdk.home.ZohoBooksBannerActivity
import com.zoho.finance.util.AnalyticsTracker

// Runs the click action selected by kind on the wrapped target and extra.
class DialogClickListener(val kind: Int, val target: Any, val extra: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0-> {
                // If target or extra has the wrong type for kind, this cast throws
                // ClassCastException when the view is clicked, not when the listener is built.
                val window = target as PopupWindow
                val fragment = extra as ListFragment

                window.dismiss()
                fragment.showAutoFetchCountSheet(true)
            }
            else-> {
                val activity = target as ZohoBooksBannerActivity
                val alertDialog = extra as AlertDialog
                AnalyticsTracker.trackEvent("do_not_access_data", "bankbiz_data_migration_banner")
                // apiController is nullable, and when it is null no request goes out, but the
                // alert dialog below is still dismissed.
                activity.setProgressDialogVisible(true)
                activity.apiController?.sendRequest(432, additionalParams = "&from_banner=true&value=false")
                alertDialog.dismiss()
            }

        }

    }

}
