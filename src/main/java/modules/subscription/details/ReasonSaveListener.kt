/*
 * Validates the cancel reason typed in the dialog and, if acceptable, cancels the subscription
 * with it.
 */
package modules.subscription.details

import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.zoho.zsm.R

class ReasonSaveListener(val reasonRequired: Boolean, val cancelReasonEditText: EditText, val fragment: SubscriptionDetailsFragment, val alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // When a reason is required and the field is empty, the error shows and the dialog stays
        // open for correction.
        if (reasonRequired && TextUtils.isEmpty(cancelReasonEditText.text.toString())) {
            cancelReasonEditText.requestFocus()
            cancelReasonEditText.error = fragment.getString(R.string.reason_mandatory_text)
        } else {
            fragment.presenter.cancelSubscription(cancelReasonEditText.text.toString().trim { it <= ' ' }, "")
            alertDialog.dismiss()
        }
    }
}
