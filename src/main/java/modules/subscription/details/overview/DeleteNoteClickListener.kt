/*
 * When tapped, shows a Delete/Cancel confirmation whose message names a subscription note. The
 * note and fragment are handed to the confirm listener, so the deletion request is sent only from
 * that dialog, not from this tap.
 */
package modules.subscription.details.overview

import android.view.View
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import modules.subscription.model.SubscriptionComments

class DeleteNoteClickListener(private val overviewFragment: SubscriptionOverviewFragment, private val note: SubscriptionComments): View.OnClickListener {
    override fun onClick(view: View) {
        DialogUtils.showAlertDialogWithResIds(overviewFragment.mActivity, "", overviewFragment.getString(R.string.customer_delete_title, overviewFragment.getString(R.string.zsm_common_subscription_note)), R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, DeleteNoteConfirmListener(overviewFragment , note), null, false)
    }
}
