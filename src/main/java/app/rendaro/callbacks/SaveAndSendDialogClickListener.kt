/*
 * Dialog click listener that, for whichever button it is attached to, opens a support email from
 * the dialog's activity. The email carries the given description, with a subject formatted from
 * the app name.
 */
package app.rendaro.callbacks

import android.content.DialogInterface
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

class SaveAndSendDialogClickListener(
    private val emailUpdateDialogFragment: EmailUpdateDialogFragment,
    private val description: String,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        InvoiceUtil.sendSupportEmail(emailUpdateDialogFragment.mActivity, description, emailUpdateDialogFragment.getString(R.string.add_primary_contact_failed_support_subject, emailUpdateDialogFragment.getString(R.string.app_name)))
    }
}
