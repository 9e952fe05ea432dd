/*
 * Click handler that dismisses the given dialog and then asks the banner activity to fetch the
 * account settings again.
 */
package app.banner

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.books.sdk.home.ZohoBooksBannerActivity

class DismissDialogClickListener(
    private val alertDialog: AlertDialog,
    private val activity: ZohoBooksBannerActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        alertDialog.dismiss()
        activity.fetchAccountSettings()
    }
}
