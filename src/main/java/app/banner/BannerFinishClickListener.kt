/*
 * Handles a banner dialog button tap in one of two ways: it closes the whole banner activity, or
 * it dismisses the dialog and has the activity reload the organization list.
 */
package app.banner

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.books.sdk.home.ZohoBooksBannerActivity

class BannerFinishClickListener(
    private val finishOnClick: Boolean,
    private val activity: ZohoBooksBannerActivity,
    private val alertDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (finishOnClick)
            activity.finish()
        else {
            alertDialog.dismiss()
            activity.fetchOrganizationList()
        }
    }
}
