/*
 * Validates the name and email fields of the primary-email dialog. Only if both pass does it
 * dismiss the dialog and pass them to mAlertClickCoupler.savePrimaryEmail.
 */
package com.zoho.invoice.ui

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import app.databinding.PrimaryEmailLayoutBinding

class SavePrimaryEmailClickListener(private val layout: PrimaryEmailLayoutBinding, private val presenter: PrimaryEmailDialog, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        val nameEditText = layout.nameEditText
        val name = nameEditText.text.toString()

        val emailEditText = layout.emailEditText
        val email = emailEditText.text.toString()

        // Checks run in order and stop at the first failure, so at most one field shows an error
        // per click; an empty name hides any email error.
        if (TextUtils.isEmpty(name)) {
            val error = presenter.activity.getString(R.string.zohoinvoice_android_enter_contact_name)
            nameEditText.error = error
            return
        }

        if (TextUtils.isEmpty(email)) {
            val error = presenter.activity.getString(R.string.zohoinvoice_android_enter_email_address)
            emailEditText.error = error
            return
        }

        // A non-empty email that fails InvoiceUtil.isValidEmail gets the format error rather than
        // the empty-field error.
        if (!InvoiceUtil.isValidEmail(email)) {
            val error = presenter.activity.getString(R.string.zohoinvoice_android_customer_errormsg_email)
            emailEditText.error = error
            return
        }

        dialog.dismiss()
        presenter.mAlertClickCoupler.savePrimaryEmail(email, name)
    }
}
