/*
 * Checks the country code and mobile number typed into a dialog, then moves the WhatsApp share
 * forward through the fragment. A changed number is stored on the selected contact and sent with
 * its JSON through apiController. Next comes one of three steps: a permission request for a PDF
 * share, request 688 for an invoice not marked paid, or an IO save of the number with the message.
 * Failed checks return early and keep the dialog open; every other path dismisses it.
 */
package com.zoho.invoice.handler.common

import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import attachments2.AttachmentHelper
import com.android.volley.Request
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MobileNumberSaveListener(private val mobileNumberInput: EditText, private val countryCodeInput: EditText, private val alertDialog: AlertDialog, private val fragment: WhatsAppBottomSheetFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val mobileNumber = mobileNumberInput.text.toString().trim { it <= ' ' }
        val countryCode = countryCodeInput.text.toString().trim { it <= ' ' }
        // Trimmed parts are joined as "+code-number", e.g. "91" and "9876543210" give
        // "+91-9876543210"; this form is checked and stored on the contact.
        val number = "+$countryCode-$mobileNumber"
        // An empty country code, or one StringUtils.isValidNumber rejects, flags the code field
        // and stops here.
        if (countryCode.isEmpty() || !StringUtils.isValidNumber(countryCode, false)) {
            countryCodeInput.requestFocus()
            countryCodeInput.error = fragment.mActivity.getString(R.string.zb_country_code_empty_warning)
            return
        }
        if (!Patterns.PHONE.matcher(number).matches()) {
            mobileNumberInput.requestFocus()
            mobileNumberInput.error = fragment.mActivity.getString(R.string.whatsapp_mobile_number_error)
            return
        }
        // Only a number that differs from the contact's current one triggers the update request
        // and the mobile_number_change event.
        if (fragment.selectedContact?.mobile != number) {
            val hashMap = HashMap<String, String>()
            fragment.selectedContact?.mobile = number
            hashMap.put("json", fragment.selectedContact?.constructJSONString("").toString())
            fragment.selectedContact?.let {
                it.contact_person_id?.let {
                    fragment.apiController?.sendGETRequest(103, it, "&formatneeded=true", priority = Request.Priority.HIGH, dataHash = hashMap)
                }
            }

            val analyticsProperties = HashMap<String, String>()
            analyticsProperties.put("country_code", PreferenceUtil.getCountryCode(fragment.mActivity))
            AnalyticsTracker.trackEventWithProperties("mobile_number_change", "whatsapp", analyticsProperties)
        }
        // entityNumber has no plus or dash, so the example above becomes "919876543210".
        fragment.entityNumber = countryCode + mobileNumber
        if (fragment.isPdfShare) {
            // The AttachmentHelper is created once and kept on the fragment, with the fragment as
            // its listener.
            if (fragment.permissionRequester == null) {
                fragment.permissionRequester = AttachmentHelper(fragment)
                fragment.permissionRequester?.listener = fragment
            }
            fragment.permissionRequester?.requestPermission()
        } else {
            if (fragment.moduleName == "invoices" && fragment.paymentLinks?.status != "paid") {
                fragment.showProgress(true)
                fragment.apiController?.sendGETRequest(688, fragment.arguments?.getString("entity_id") ?: "")
            } else {
                // Launched in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed; the save runs on Dispatchers.IO.
                fragment.lifecycleScope.launch {
                    val job = async(Dispatchers.IO) {
                        fragment.saveMobileNumberWithCountryCode(fragment.getPlainOrEncodedTextMessage())
                    }
                    job.await()
                }
            }
        }
        // The stored phone country code is compared without its leading "+", so "+91" matches a
        // typed "91".
        if (countryCode != PreferenceUtil.getPhoneCountryCode(fragment.mActivity).removePrefix("+")) {
            AnalyticsTracker.trackEvent("country_code_change", "whatsapp")
            val countryCodePrefProperties = HashMap<String, String>()
            countryCodePrefProperties.put("country_code", countryCode)
            countryCodePrefProperties.put("country_code", PreferenceUtil.getCountryCode(fragment.mActivity))
            AnalyticsTracker.trackEventWithProperties("country_code", "whatsapp", countryCodePrefProperties)
        }
        alertDialog.dismiss()
    }
}
