package subscription.cancel.dialogs

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zoho.zsm.R
import modules.subscription.actions.cancel.CancelSubscriptionActivity

/**
 * Cancels with the typed reason; when the organisation requires a reason, an empty one is refused
 * and the dialog stays open.
 */
class CustomReasonClickListener(
    val reasonRequired: Boolean,
    val reasonText: EditText?,
    val activity: CancelSubscriptionActivity,
    val alertDialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val reason = reasonText?.text?.toString()?.trim() ?: ""
        if (reasonRequired && TextUtils.isEmpty(reason)) {
            reasonText?.requestFocus()
            reasonText?.error = activity.getString(R.string.reason_mandatory_text)
        } else {
            activity.cancelSubscription(reason, "", activity.cancelImmediately)
            alertDialog.dismiss()
        }
    }
}
