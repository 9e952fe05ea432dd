/*
 * Starts a data migration request from a banner. It logs an analytics event, shows the activity's
 * progress dialog, sends request 432 with banner query parameters and then closes the dialog.
 */
package app.banner

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.books.sdk.home.ZohoBooksBannerActivity
import com.zoho.finance.util.AnalyticsTracker

class MigrationBannerClickListener(
    private val alertDialog: AlertDialog,
    private val activity: ZohoBooksBannerActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsTracker.trackEvent("access_data", "bankbiz_data_migration_banner")
        activity.setProgressDialogVisible(true)
        activity.apiController?.sendRequest(432, additionalParams = "&from_banner=true&value=true")
        alertDialog.dismiss()
    }
}
