/*
 * Performs a fragment-specific click action selected by mode. Mode 0 builds a dialog where the
 * user confirms the country code and mobile number for a WhatsApp share, prefilled from the
 * selected contact; mode 3 shows a cost price info dialog; mode 4 asks for confirmation before
 * deleting an attachment; any other mode opens the tax preferences module in a pane. Each branch
 * casts fragment to the type it needs, so a mismatched pair throws ClassCastException.
 */
package com.zoho.invoice.handler.common

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zoho.finance.util.CancelClickListener
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.base.fragments.TaxPreferencesFragment
import app.common.MultipleAttachmentFragment
import app.navigation.ModuleNavigator

class WhatsAppNumberAndDeleteClickListener(
    val mode: Int,
    val fragment: Fragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val f = fragment as WhatsAppBottomSheetFragment
                val view = f.mActivity.layoutInflater.inflate(R.layout.whatsapp_number_layout, null)
                val mobileNumberInput = view.findViewById<EditText>(R.id.whatsapp_mobile_number)
                val countryCodeInput = view.findViewById<EditText>(R.id.country_code)
                val noteTextview = view.findViewById<LinearLayout>(R.id.note_layout)

                // The note is hidden only in the Inventory app
                if ("com.zoho.zsm" == "com.zoho.inventory") {
                    noteTextview.visibility = View.GONE
                }

                val phoneNumber = f.selectedContact?.mobile
                // The first part of the split is treated as a country code and the second as the
                // local number.
                val pair: Pair<String, String> = StringUtils.splitPhoneNumber(phoneNumber)
                val countryCodePrepended = pair.first
                val mobileNumber = pair.second
                val countryCode: String
                // Country code precedence: the code split from the contact's number, else the
                // saved dial code from preferences, else empty; a leading plus is stripped in both
                // non-empty cases, so for example "+91" becomes "91".
                if (countryCodePrepended.isNotEmpty()) {
                    countryCode = countryCodePrepended.removePrefix("+")
                } else if (PreferenceUtil.isCountryCodeAvailable(f.mActivity)) {
                    countryCode = PreferenceUtil.getCountryDialCode(f.mActivity).removePrefix("+")
                } else {
                    countryCode = ""
                }

                countryCodeInput.setText(countryCode)
                mobileNumberInput.setText(mobileNumber)

                // Both buttons are created with null listeners, so by default a press just
                // dismisses the dialog; the show listener below receives the dialog and both
                // inputs.
                val dialog = AlertDialog.Builder(f.mActivity)
                    .setView(view)
                    .setTitle(R.string.whatsapp_mobile_number_verification)
                    .setPositiveButton(R.string.zohoinvoice_android_common_share, null)
                    .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
                    .create()
                // The show listener is set before show() is called, since it runs when the dialog
                // appears and would be missed if attached afterwards.
                dialog.setOnShowListener(
                    WhatsAppDialogShowListener(
                        countryCodeInput,
                        mobileNumberInput,
                        dialog,
                        f
                    )
                )
                dialog.show()
            }
            3 -> {
                val f = fragment as AddLineItemFragment
                DialogUtils.showInfoDialog(f.mActivity, R.string.zb_cost_price_alert_desc)
            }

            4 -> {
                val f = fragment as MultipleAttachmentFragment
                val context = f.getHostActivity()
                val message = f.getHostActivity().getString(R.string.zf_attach_deleteconfirm)
                val cancelText = f.getHostActivity().getString(R.string.zohoinvoice_android_common_cancel)
                // The positive Delete button is wired straight to the fragment's
                // attachmentsListener, so the deletion itself happens in that listener, not here.
                val listener = f.attachmentsListener
                val title = ""
                val dialog = AlertDialog.Builder(context).setMessage(message).create()
                if (!TextUtils.isEmpty(title)) {
                    dialog.setTitle(title)
                }
                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    context.getString(R.string.zohoinvoice_android_common_delete),
                    listener
                )
                if (!TextUtils.isEmpty(cancelText)) {
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, CancelClickListener())
                }
                dialog.show()
            }
            else -> {
                    val f = fragment as TaxPreferencesFragment
                    ModuleNavigator.openModuleInPane(null, "tax_preferences", f)

            }
        }
    }
}
