/*
 * Retry handler that dismisses the dialog first and then has the banner activity request the
 * account settings once more.
 */
package app.banner

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.books.sdk.home.ZohoBooksBannerActivity

class DismissDialogRetryClickListener(
    private val alertDialog: AlertDialog,
    private val activity: ZohoBooksBannerActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        alertDialog.dismiss()
        activity.fetchAccountSettings()
    }
}
