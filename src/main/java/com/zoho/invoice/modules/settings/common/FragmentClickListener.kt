/*
 * Dispatches a click by the integer kind. Kinds 0 to 2 cast the fragment and forward to a settings
 * action, voice input or a loading-state change. Any other kind treats the fragment as a demo
 * request sheet and submits it. Submission validates the form fields in a fixed order and marks
 * only the first empty one. It then either sends the form details and account information through
 * a mail intent or composes a support email from the query text, and in both cases dismisses the
 * sheet once sending has been attempted.
 */
package com.zoho.invoice.modules.settings.common

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import app.help.ScheduleDemoRequestSheet
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.DialogHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.DeferredAction
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import java.util.HashMap

class FragmentClickListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (fragment as SettingsFragment).performAction(DeferredAction(fragment, 1))
            1 -> (fragment as BaseTransactionsFragment).startVoiceInput(false)
            2 -> (fragment as DetailsFragment).onLoadingChanged(false)

            else -> {
                // A supportRequestType of 1 needs the full form, with phone, date, time, timezone
                // and requirements; any other value only needs the query text.
                if ((fragment as ScheduleDemoRequestSheet).supportRequestType == 1) {
                    // Fields are checked in the order phone, date, time, timezone, requirements,
                    // and the chain stops at the first empty one, so each click marks at most one
                    // field. TextUtils.isEmpty treats null as empty, so a null binding counts as
                    // an empty field, and the apply block on it then does nothing.
                    if (TextUtils.isEmpty(fragment.binding?.phoneNumberEt?.text?.toString())) {
                        fragment.binding?.phoneNumberEt?.apply {
                            requestFocus()
                            error = fragment.getString(
                                R.string.zohoinvoice_android_mandatory_empty_warning,
                                fragment.getString(R.string.phone_number)
                            )
                        }
                    } else if (TextUtils.isEmpty(fragment.binding?.datePicker?.text?.toString())) {
                        // The date and time pickers report their errors through separate error
                        // views that are made visible, not through the field's error property.
                        fragment.binding?.datePicker?.requestFocus()
                        fragment.binding?.datePickerError?.apply {
                            visibility = View.VISIBLE
                            text = fragment.getString(
                                R.string.zohoinvoice_android_mandatory_empty_warning,
                                fragment.getString(R.string.zohoinvoice_android_expense_date)
                            )
                        }
                    } else if (TextUtils.isEmpty(fragment.binding?.timePicker?.text?.toString())) {
                        fragment.binding?.timePicker?.requestFocus()
                        fragment.binding?.timePickerError?.apply {
                            visibility = View.VISIBLE
                            text = fragment.getString(
                                R.string.zohoinvoice_android_mandatory_empty_warning,
                                fragment.getString(R.string.zi_common_time)
                            )
                        }
                    } else if (TextUtils.isEmpty(fragment.binding?.timezoneField?.text?.toString())) {
                        fragment.binding?.timezoneField?.apply {
                            requestFocus()
                            error = fragment.getString(
                                R.string.zohoinvoice_android_mandatory_empty_warning,
                                fragment.getString(
                                    R.string.zohoinvoice_android_createorg_timezone
                                )
                            )
                        }
                    } else if (TextUtils.isEmpty(fragment.binding?.billingQueriesEt?.text?.toString())) {
                        // For the requirements field only a preset error view is shown; no message
                        // text is set here.
                        fragment.binding?.billingQueriesEt?.requestFocus()
                        fragment.binding?.requirementsError?.visibility = View.VISIBLE
                    } else {
                        // The demo request is tracked with a fixed source property before the mail
                        // intent is built.
                        val properties = HashMap<String, String>(1)
                        properties["source"] = "onboarding_screen"
                        AnalyticsTracker.trackEventWithProperties("schedule_demo", "user_onboarding", properties)
                        // The recipient depends on the data-center domain from
                        // CompanyUtil.getDomain and, in one branch, on the region version stored
                        // in preferences.
                        val supportEmail = if (CompanyUtil.getDomain() == "eu.example") {
                            if ("com.example.subs" == "com.example.ledger") "presales+mobile@eu.ledger.example" else "presales+mobile@eu.subs.example"
                        } else if ("com.example.subs" == "com.example.ledger") {
                            when (PreferenceUtil.getVersion(fragment.requireContext())) {
                                Version.uae, Version.saudiarabia, Version.oman, Version.bahrain, Version.qatar, Version.kuwait -> "presales.me@ledger.example"
                                Version.kenya, Version.southafrica -> "support.africa@ledger.example"
                                else -> "presales@ledger.example"
                            }
                        } else {
                            "presales@subs.example"
                        }
                        // ACTION_SENDTO with a bare mailto: URI limits matching apps to email
                        // clients, and EXTRA_EMAIL takes the recipient as an array.
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse("mailto:")
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
                        // The body is plain text built from labelled sections. A null binding
                        // value is rendered by Kotlin string templates as the text "null", so it
                        // appears as "null" in the mail and does not fail.
                        val finalMessage = StringBuilder()
                        finalMessage.append(
                            "\n\n\n\n${
                                fragment.getString(R.string.zohofinance_feedback_details)
                            }"
                        )
                        finalMessage.append("\nCompany Name:\n${PreferenceUtil.getCompanyName(fragment.requireActivity())}")
                        finalMessage.append(
                            "\n\n${fragment.getString(R.string.zohofinance_common_android_email)}:\n${
                                InvoiceUtil.getUserEmail(fragment.requireActivity())
                            }"
                        )
                        finalMessage.append(
                            "\n\n${
                                fragment.getString(
                                    R.string.zohofinance_common_android_orgid
                                )
                            }:\n${CompanyUtil.getOrgId()}"
                        )
                        finalMessage.append(
                            "\n\nPhone Number:\n${fragment.binding?.phoneNumberEt?.text?.toString()}"
                        )
                        finalMessage.append(
                            "\n\nConvenient Date & Time:\n${
                                fragment.binding?.datePicker?.text?.toString()
                            }, ${
                                fragment.binding?.timePicker?.text?.toString()
                            } " + fragment.binding?.timezoneField?.text?.toString()
                        )
                        finalMessage.append(
                            "\n\nRequirements:\n${
                                fragment.binding?.billingQueriesEt?.text?.toString()
                            }"
                        )
                        finalMessage.append("\n======================")
                        // The subject is filled with the edition name in upper case, with spaces
                        // turned into underscores; for example, an edition named "standard plan"
                        // becomes "STANDARD_PLAN".
                        intent.putExtra(
                            Intent.EXTRA_SUBJECT, fragment.getString(
                                R.string.demo_request_support,
                                PreferenceUtil.getEditionName(PreferenceUtil.getEdition(fragment.requireActivity()))
                                    .uppercase().replace(" ", "_")
                            )
                        )
                        intent.putExtra(Intent.EXTRA_TEXT, finalMessage.toString())
                        // startActivity throws ActivityNotFoundException when no app can handle
                        // the intent. Any exception here shows a dialog naming the support address
                        // instead.
                        try {
                            fragment.startActivity(intent)
                        } catch (ex: Exception) {
                            DialogHelper.createMessageDialog(
                                fragment.requireActivity(),
                                fragment.getString(
                                    R.string.mail_client_not_found_error, supportEmail
                                )
                            ).show()
                        }
                        // The sheet is dismissed whether or not a mail app was found.
                        fragment.dismiss()
                    }
                } else {
                    // trim() drops surrounding whitespace, so a query made only of spaces counts
                    // as empty. If the binding or its text is null, the let block is skipped and
                    // the click does nothing.
                    fragment.binding?.billingQueriesEt?.text?.trim()?.let {
                        if (TextUtils.isEmpty(it)) {
                            fragment.binding?.requirementsError?.visibility = View.VISIBLE
                        } else {
                            // The address comes either from a country-code lookup or from the
                            // app_support_email string, depending on how the two package-name
                            // literals compare.
                            val supportEmail = if ("com.example.subs"
                                == "com.example.ledger"
                            ) when (PreferenceUtil.getCountryCode(fragment.requireActivity())) {
                                "IN" -> fragment.getString(R.string.zb_indian_support_mail)
                                "US" -> fragment.getString(R.string.zb_us_support_mail)
                                "CA" -> fragment.getString(R.string.zb_canada_support_mail)
                                "UK" -> fragment.getString(R.string.zb_uk_eu_support_mail)
                                "AU" -> fragment.getString(R.string.zb_australia_support_mail)
                                else -> ""
                            } else fragment.getString(R.string.app_support_email)
                            // The untrimmed text is used as the mail body, and the subject is
                            // formatted with the app name.
                            InvoiceUtil.composeEmail(
                                fragment.requireActivity(),
                                fragment.binding?.billingQueriesEt?.text?.toString(),
                                fragment.getString(
                                    R.string.zohoinvoice_login_query_contact_support_subject,
                                    fragment.getString(
                                        R.string.app_name
                                    )
                                ), supportEmail
                            )
                            fragment.dismiss()
                        }
                    }
                }
            }
        }
    }
}
