/*
 * One click listener that serves three owners, and kind decides which. Kind 0 treats the owner as
 * a transaction screen and shows a Form W-9 warning. Kind 1 treats the owner as the signature
 * sheet: it copies the name and email fields into the view model's template and saves. Any other
 * kind opens a Play Store page from a PlayStoreLinkHost. The owner's type must match its kind, or
 * the cast throws when the view is clicked.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import playstore.PlayStoreLinkHost
import com.zoho.invoice.modules.contact.details.ContactDialogClickListener
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class FormW9SignatureOrStoreClickListener(
    private val owner: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as BaseTransactionsFragment
                // The positive button uses the edit-vendor label and is handled by
                // ContactDialogClickListener with code 1. Cancel has no listener, so it only
                // closes the dialog.
                DialogUtils.showAlertDialogWithResIds(
                    fragment.mActivity,
                    fragment.getString(R.string.zb_form_w9_upload_form_w9),
                    fragment.getString(R.string.zb_form_w9_warning_dialog_text),
                    R.string.zohoinvoice_android_edit_vendor,
                    R.string.zohoinvoice_android_common_cancel,
                    ContactDialogClickListener(fragment, 1),
                    null
                )
            }
            1 -> {
                val fragment = owner as SignatureBottomSheet
                fragment.getViewModel().template?.let { template ->
                    if (!fragment.binding?.nameInput?.text.isNullOrEmpty()) {
                        // Each field is copied only when it has text, so an empty input keeps the
                        // template's current value instead of clearing it.
                        template.signatureLabel = fragment.binding?.nameInput?.text?.toString()
                    }
                    if (!fragment.binding?.emailInput?.text.isNullOrEmpty()) {
                        template.signatureText = fragment.binding?.emailInput?.text.toString()
                    }
                }
                fragment.getViewModel().save()
            }
            else -> {
                val playStoreLinkHost = owner as PlayStoreLinkHost
                val playStoreUri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
                val webIntent =
                    Intent("android.intent.action.VIEW", playStoreUri)
                // When no app can handle the view intent, startActivity throws. Any exception is
                // caught and shown as a long toast instead of crashing.
                try {
                    playStoreLinkHost.context.startActivity(webIntent)
                } catch (e: Exception) {
                    Toast.makeText(playStoreLinkHost.context, playStoreLinkHost.context.getString(R.string.installer_not_found), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
