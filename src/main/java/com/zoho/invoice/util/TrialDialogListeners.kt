package com.zoho.invoice.util

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.zsm.R

/*
 * The buttons of the trial dialogs (TrialDialogs). kind tells the dialog a listener sits on; the
 * trial expired dialog is kind 1.
 */

/** The cancel button of the "trial already extended" notice: the trial is still over, so the expired dialog comes back. */
class TrialExpiredClickListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        TrialDialogs.showTrialExpiredDialog(context)
    }
}

/** "Contact us" of the "trial already extended" notice: a mail to support asking for a longer trial. */
class TrialExtendRequestListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val subject = context.getString(
            R.string.zohofinance_android_contact_subject, context.getString(R.string.app_name), "2.3.0",
            context.getString(R.string.zohofinance_android_contact_upgrade), PreferenceUtil.getSupportEmailInfo(context),
            Build.VERSION.SDK_INT.toString()
        )
        InvoiceUtil.sendSupportEmail(context, context.getString(R.string.trial_support_extend), subject)
    }
}

/** "Extend trial" of the trial expired dialog: closes it and asks for the extension. */
class ContactAddressScreen(private val context: Context, private val dialog: AlertDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        TrialDialogs.extendTrial(context, kind == 1)
    }
}

/** "Upgrade" of the trial expired dialog: closes it and opens the plans. */
class DialogDismissClickListener(private val context: Context, private val dialog: AlertDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        TrialDialogs.openUpgradePage(context, if (kind == 1) "trial_expired_dialog" else "trial_dialog")
    }
}

/** The close icon of the trial expired dialog. */
class DismissDialogClickListener(private val dialog: AlertDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
