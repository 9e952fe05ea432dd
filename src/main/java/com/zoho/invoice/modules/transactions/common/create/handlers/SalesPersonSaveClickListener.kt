/*
 * Saves a sales person from a bottom-sheet form after three checks run in order: a non-blank name,
 * an e-mail present when the current edition is India, and a well-formed e-mail whenever one is
 * given. The first failing check focuses its field, shows an error on it and returns, which leaves
 * the dialog open. On success the trimmed name and e-mail go to the handler's callback and the
 * dialog closes.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.util.Patterns
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.util.Version
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.databinding.SalesPersonFormBinding

/**
 * Validates the sales person form and, when valid, creates the sales person and closes the dialog.
 */
class SalesPersonSaveClickListener(
    val binding: SalesPersonFormBinding,
    val handler: TransactionCreateHandler,
    val salesPersonDialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = handler.context
        val dialog = salesPersonDialog
        with(binding) {
            val name = nameEditText.text
            val emailText = emailEditText.text?.toString()

            if (name.isNullOrBlank()) {
                nameEditText.requestFocus()
                nameEditText.error = context.getString(R.string.zb_name_mandatory_message)
                return
            }

            // The e-mail address is mandatory for the India edition
            if (PreferenceUtil.getCurrentVersion(context) == Version.india &&
                (emailText == null || emailText.isBlank())
            ) {
                emailEditText.requestFocus()
                emailEditText.error = context.getString(R.string.zohoinvoice_android_enter_email_address)
                return
            }

            // Outside India an empty e-mail skips this check, while a value such as "abc" fails
            // the pattern and is rejected.
            if (!emailText.isNullOrBlank() && !Patterns.EMAIL_ADDRESS.matcher(emailText)
                    .matches()
            ) {
                emailEditText.requestFocus()
                emailEditText.error = context.getString(R.string.zohoinvoice_android_customer_errormsg_email)
                return
            }

            val item = SalesPerson().apply {
                salesperson_name = nameEditText.text?.toString()?.trim()
                salesperson_email = emailEditText.text?.toString()?.trim()
            }
            // If the callback is null nothing is created, yet the dialog is still dismissed.
            handler.callback?.createSalesPerson(item)
            dialog.dismiss()
        }
    }
}
