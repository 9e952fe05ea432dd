/*
 * Handles the confirm click of the waive-reason dialog. An empty reason stops the click before
 * anything else runs, which leaves the dialog open for correction. Otherwise the handler hides the
 * keyboard, shows progress, asks the fragment's presenter to waive the charge, and dismisses the
 * dialog.
 */
package modules.subscription.details.unbilledcharges

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zoho.zsm.R

class UnbilledChargeReasonListener(val reasonEditText: EditText?,
                                   val fragment: SubscriptionUnbilledChargesFragment,
                                   val lineItemId: String,
                                   val alertDialog: AlertDialog): View.OnClickListener {
    override fun onClick(view: View?) {
        // On an empty reason, focus moves to the field and an error is shown on it; nothing is
        // sent.
        if (TextUtils.isEmpty(reasonEditText?.text.toString())){
            reasonEditText?.requestFocus()
            reasonEditText?.error = fragment.getString(R.string.zohoinvoice_android_enter_reason)
            return
        }
        // Hide the soft keyboard before submitting the reason
        val mActivity: Activity = fragment.mActivity
        // Without an edit text, the focused view's window token is used instead; if no view has
        // focus, the keyboard step is skipped.
        if (reasonEditText == null) {
            val currentFocusedView: View? = mActivity.getCurrentFocus()
            if (currentFocusedView != null) {
                val inputManager: InputMethodManager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow((currentFocusedView
                        .getWindowToken()), 0)
                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
        } else {
            val inputManager: InputMethodManager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(reasonEditText?.getWindowToken(), 0)
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        // Progress is shown before the waive request is sent.
        fragment.mActivity.showAndCloseProgressDialogBox(true)
        // This listener's lineItemId becomes the request action, while the presenter's own
        // lineItemId stays the request path.
        fragment.presenter.waiveOfUnBilledCharges(lineItemId, reasonEditText?.text.toString())
        alertDialog.dismiss()
    }
}
