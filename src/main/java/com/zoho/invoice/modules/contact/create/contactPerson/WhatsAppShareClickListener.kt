/*
 * Checks the mobile number on the add-contact-person sheet. When the number is valid, it saves the
 * contact person and continues a WhatsApp share. The typed fields are copied into the fragment's
 * contact person and posted as JSON. When a country code is required, WhatsApp is switched on in
 * the preferences and only a progress bar is shown. Otherwise the flow shares a PDF, fetches
 * payment links for an unpaid invoice, or opens WhatsApp directly, and then logs an analytics
 * event.
 */
package com.zoho.invoice.modules.contact.create.contactPerson

import com.zoho.invoice.modules.contact.create.contactPerson.AddContactPersonBottomSheetFragment
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import attachments2.AttachmentHelper
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.PermissionUtilsKt
import com.zoho.invoice.model.contact.CommunicationPreference
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RegexUtil
import com.zoho.zsm.R

class WhatsAppShareClickListener(private val fragment: AddContactPersonBottomSheetFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        KeyboardUtils.hideKeyboard(fragment.mActivity, null)
        val binding = fragment.binding
        val mobileNumber = binding?.mobileNumberEditText?.text?.toString()
        var errorMsg = fragment.getString(R.string.whatsapp_mobile_number_error)
        if (fragment.isCountryCodeRequired) {
            errorMsg = fragment.getString(R.string.whatsapp_mobile_country_code_error)
        }
        // An empty or missing number counts as an error, because the check below clears the flag
        // only for non-empty input.
        var hasError = true
        if (!TextUtils.isEmpty(mobileNumber)) {
            // When a country code is required, the app's own regex decides; otherwise Android's
            // general phone pattern does.
            hasError =
                if (fragment.isCountryCodeRequired) {
                    !RegexUtil.phoneNumberRegex.matches(mobileNumber.toString())
                } else {
                    !Patterns.PHONE.matcher(mobileNumber.toString()).matches()
                }
        }
        // Without a binding the error can't be shown, so the contact person is saved anyway
        if (hasError && binding != null) {
            binding.mobileNumberEditText.apply {
                requestFocus()
                error = errorMsg
            }
        } else {
            fragment.contactPerson?.apply {
                first_name = binding?.firstNameEditText?.text?.toString()
                last_name = binding?.lastNameEditText?.text?.toString()
                mobile = binding?.mobileNumberEditText?.text?.toString()
                if (fragment.isCountryCodeRequired) {
                    // The preference object is created when missing, so the WhatsApp flag can
                    // always be set.
                    if (this.communication_preference == null) {
                        this.communication_preference = CommunicationPreference()
                    }
                    this.communication_preference?.setWhatsappEnabled(true)
                }
            }

            val params = hashMapOf<String, String>()
            // The contact id from the arguments links the person to its contact, and the
            // country-code flag is passed to the JSON builder.
            val jsonString =
                fragment.contactPerson?.constructJSONString(
                    fragment.arguments?.getString("contact_id"),
                    fragment.isCountryCodeRequired
                )
            params["json"] = jsonString.toString()

            fragment.apiController?.let { it.sendPOSTRequest(103, dataHash = params) }
            // The flag is set as soon as the request is sent, before any response comes back.
            fragment.isContactSaved = true
            if (fragment.isCountryCodeRequired) {
                fragment.showProgressBar(true)
            }

            // When a country code is required, nothing below runs and no analytics event is
            // logged.
            if (!fragment.isCountryCodeRequired) {
                when {
                    fragment.isPdfShare -> {
                        if (PermissionUtilsKt.hasStoragePermission(fragment.mActivity)) {
                            // The helper is created once and then reused, with the fragment as its
                            // callback.
                            if (fragment.attachmentHelper == null) {
                                fragment.attachmentHelper = AttachmentHelper(fragment)
                                fragment.attachmentHelper?.setCallback(fragment)
                            }
                            fragment.attachmentHelper?.performAction()
                        } else {
                            // Without storage permission, the permission dialog with request code
                            // 0 is shown instead of sharing.
                            PermissionUtilsKt.showFragmentPermissionDialog(
                                0,
                                fragment
                            )
                        }
                    }

                    else -> {
                        // The target is the account's country code without its plus sign, followed
                        // by the contact's mobile in WhatsApp form. For example, "+91" becomes
                        // "91", placed before the digits.
                        val mobile = PreferenceUtil.getPhoneCountryCode(fragment.mActivity).removePrefix("+")
                        val phoneNumber =
                            "$mobile${
                                fragment.contactPerson?.getMobileNumberForWhatsapp(
                                    PreferenceUtil.getPhoneCountryCode(fragment.mActivity),
                                    PreferenceUtil.getCountryIsoCode(fragment.mActivity)
                                )
                            }"

                        // An unpaid invoice first fetches its payment links, and this branch
                        // doesn't use the computed number. A paid invoice or any other entity
                        // opens WhatsApp at once.
                        if (fragment.entity == "invoices" && fragment.paymentLinks?.status != "paid") {
                            fragment.showProgressBar(true)
                            fragment.apiController?.sendGETRequest(
                                688,
                                entityId = fragment.arguments?.getString("entity_id") ?: ""
                            )
                        } else {
                            fragment.openAndShareViaWhatsApp(phoneNumber)
                        }
                    }
                }
                val map: HashMap<String, String> = HashMap()
                map["shared_content"] = if (fragment.isPdfShare) "PDF" else "Link"
                AnalyticsTracker.trackEventWithAttributes(
                    "save_cp_and_open_whatsapp",
                    "whatsapp",
                    map
                )
            }
        }
    }
}
