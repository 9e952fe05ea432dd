package app.dialogs2

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R

/**
 * Submit of the cancel-e-invoice dialog. Position 0 of [reasonSpinner] is the "select a reason"
 * prompt, so a reason must be picked; the reason's key (the [reasons] key at the same place) goes to
 * [EInvoiceUtils.callback], after the remarks the user typed where the remarks field shows.
 */
class ReasonSelectListener(
    private val view: View,
    private val reasonSpinner: Spinner?,
    private val activity: BaseActivity,
    private val reasons: Map<String, String>,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = reasonSpinner?.selectedItemPosition ?: 0
        if (position <= 0) {
            Toast.makeText(activity, activity.getString(R.string.select_a_choice, activity.getString(R.string.zohoinvoice_android_cn_reason)), Toast.LENGTH_SHORT).show()
            return
        }
        val remarksLayout = view.findViewById<View>(R.id.remarks_layout)
        val remarks = view.findViewById<EditText>(R.id.remarks)?.text?.toString()?.trim().orEmpty()
        val needsRemarks = remarksLayout?.visibility == View.VISIBLE
        if (needsRemarks && remarks.isEmpty()) {
            view.findViewById<EditText>(R.id.remarks)?.error = activity.getString(R.string.zohoinvoice_android_cn_reason)
            return
        }
        EInvoiceUtils.callback?.onEInvoiceMessage(remarks)
        EInvoiceUtils.callback?.onEInvoiceAction("cancel_einvoice", reasons.keys.elementAt(position - 1), needsRemarks)
        dialog.dismiss()
    }
}
