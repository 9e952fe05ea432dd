/*
 * Hides the soft keyboard and then dismisses the reason dialog. If a reason field was passed, its
 * window token is used; otherwise the token comes from the activity's focused view, and nothing is
 * hidden when no view has focus. Each branch that hides the keyboard also sets the window's soft
 * input mode to hidden.
 */
package modules.subscription.details.unbilledcharges

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

class DismissReasonDialogListener(val context: SubscriptionUnbilledChargesFragment,
                                  val reasonInput: EditText?, val alertdialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = context.mActivity
        if (reasonInput == null) {
            val view = activity.currentFocus
            if (view != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
        }
        else {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(reasonInput.windowToken, 0)
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        // Runs on every path, whether or not a keyboard was hidden.
        alertdialog.dismiss()
    }
}
