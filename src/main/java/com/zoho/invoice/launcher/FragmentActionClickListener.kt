/*
 * Handles fragment clicks, with i choosing the fragment type and the action. 1 toggles the
 * reporting section, 2 starts the add-contact-person screen through the selector's result launcher
 * and 0 dismisses the signup sheet. Any other value validates the PAN typed in
 * PanNumberBottomSheet. A valid PAN is sent as a PUT through the presenter's request controller;
 * an invalid one marks the field with an error.
 */
package com.zoho.invoice.launcher

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import communication.ui.ContactPersonSelectorFragment
import org.json.JSONObject
import ui.sheet.PanNumberBottomSheet

class FragmentActionClickListener(val i: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (i) {
            1 -> {
                val contactOtherDetailsFragment = fragment as ContactOtherDetailsFragment
                val contactDetailsBinding = contactOtherDetailsFragment.binding
                val reportingLayout = contactDetailsBinding?.reportingLayout
                val accountICon = contactDetailsBinding?.bankIcon
                val activity = contactOtherDetailsFragment.mActivity
                FabAnimationUtil.toggleExpand(reportingLayout, accountICon, activity)
            }
            2 -> {
                val contactPersonSelectorFragment = fragment as ContactPersonSelectorFragment
                // These extras route LineItemActivity to the add-contact-person flow for this
                // contact and module. The outcome returns to the callback registered with
                // resultLauncher.
                val addContactPersonIntent = Intent(contactPersonSelectorFragment.getContext(), LineItemActivity::class.java).apply {
                    putExtra("action", "add_edit_contact_person")
                    putExtra("is_add_contact_person", true)
                    putExtra("contact_id", contactPersonSelectorFragment.contactId)
                    putExtra("module", contactPersonSelectorFragment.moduleName)
                    putExtra("src", "email_contacts")
                }
                contactPersonSelectorFragment.resultLauncher.launch(addContactPersonIntent)
            }
            0 -> {
                val signupBottomSheet = fragment as SignupBottomSheet
                signupBottomSheet.dismiss()
            }
            else -> {
                val panNumberBottomSheet = fragment as PanNumberBottomSheet
                val presenter = panNumberBottomSheet.presenter
                // The text is stored on the presenter before validation, so the presenter keeps
                // even rejected input; it is null when the binding or field is gone.
                presenter?.panNumber = panNumberBottomSheet.binding?.panNumberEditText?.text?.toString()
                val panNumber = presenter?.panNumber

                // Regex.matches needs the whole string to fit: five uppercase letters, four
                // digits, one uppercase letter. "ABCDE1234F" passes, while "abcde1234f" or
                // "ABCDE1234F " with a trailing space fails.
                if (panNumber != null && StringUtils.isNotEmpty(panNumber) && Regex("[A-Z]{5}[0-9]{4}[A-Z]").matches(panNumber)) {
                    if (presenter != null) {
                        val panNumberJson = JSONObject().apply {
                            put("pan_no", presenter.panNumber)
                        }
                        val bodyMap = HashMap<String, String>().apply {
                            // The PAN is wrapped as a pan_no JSON object and sent as a string
                            // under the json form key.
                            put("json", panNumberJson.toString())
                        }
                        // A missing contactId falls back to an empty string instead of skipping
                        // the request.
                        presenter.mAPIRequestController.sendPUTRequest(445, presenter.contactId ?: "", "&formatneeded=true", dataHash = bodyMap)
                        presenter.mView?.showProgressBar(true)
                    }
                } else {
                    val binding = panNumberBottomSheet.binding
                    binding?.panNumberEditText?.apply {
                        // On empty or malformed input no request is sent; the field shows the
                        // error and takes focus.
                        error = panNumberBottomSheet.getString(R.string.zb_pan_number_error_message)
                        requestFocus()
                    }
                }
            }
        }
    }
}
