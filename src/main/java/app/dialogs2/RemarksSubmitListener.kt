/*
 * Blank or whitespace-only input sets an error on the field, focuses it and keeps the dialog open.
 * Otherwise the trimmed reason is sent and the dialog closes.
 */
package app.dialogs2

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.base.BaseActivity
import com.zoho.zsm.R

/**
 * Submit of the mark-e-invoice-as-cancelled dialog: the typed reason is required and goes to
 * [EInvoiceUtils.callback].
 */
class RemarksSubmitListener(
    private val remarks: EditText,
    private val activity: BaseActivity,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val reason = remarks.text?.toString()?.trim().orEmpty()
        if (reason.isEmpty()) {
            remarks.error = activity.getString(R.string.zb_reason_for_marking_einvoice_as_cancelled)
            remarks.requestFocus()
            return
        }
        // With no callback registered nothing is sent, but the dialog still closes.
        EInvoiceUtils.callback?.onEInvoiceAction("mark_einvoice_as_cancelled", reason, true)
        dialog.dismiss()
    }
}
