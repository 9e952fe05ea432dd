/*
 * Click listener that passes its context and event name to TrialDialogs.moveToFreePlan, then
 * dismisses the dialog it holds.
 */
package util

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.util.TrialDialogs

class LogEventClickListener(val context: Context, private val eventName: String, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        TrialDialogs.moveToFreePlan(context, eventName)
        dialog.dismiss()
    }
}
