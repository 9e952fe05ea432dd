/*
 * Click listener that branches on kind and casts the fragment to the type that kind expects: it
 * dismisses a sheet, shows a dialog, sends an action to a view model, downloads or previews an
 * attachment, or validates and submits a billing-cycle extension. The billing branch reads the
 * form, swaps the form for a loading spinner, and sends a JSON body through the fragment's API
 * controller.
 */
package com.zoho.invoice.handler.common

import android.view.View
import androidx.fragment.app.Fragment
import app.common.MultipleAttachmentFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import org.json.JSONObject
import billing2.ExtendBillingCycleSheet
import milenex.MileNexDialog

class MultiActionClickListener(
    private val kind: Int,
    private val fragment: Fragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // fragment is WhatsAppBottomSheetFragment
                (fragment as WhatsAppBottomSheetFragment).dismiss()
            }

            1 -> {
                // fragment is ContactCreateFragment
                val f = fragment as ContactCreateFragment
                MileNexDialog().show(f.childFragmentManager, "attach_form_w9_fragment")
            }

            2 -> {
                // fragment is ItemOtherDetailsFragment
                val f = fragment as ItemOtherDetailsFragment

                f.viewModel.value.handleAction("push_to_irp", "")
            }

            5 -> {
                // fragment is MultipleAttachmentFragment
                val f = fragment as MultipleAttachmentFragment
                // Skips the download when the attachment list is null or holds null at the current
                // position.
                if (f.attachments?.get(f.currentPosition) != null) {
                    f.downloadOrPreview(false)
                }
            }

            else -> {
                // fragment is ExtendBillingCycleSheet
                val f = fragment as ExtendBillingCycleSheet
                // Stays -1 and is sent unchanged when the never-expires box is checked.
                var billingCount = -1
                // With never-expires unchecked, an empty cycle count only shows the error and
                // sends nothing. If the binding is null, both checks are false and the request
                // still goes out with -1.
                if (f.binding?.neverExpiresCb?.isChecked == false && f.binding?.numberOfCycleEt?.text?.toString().isNullOrEmpty()) {
                    f.binding?.cyclesErrorTv?.visibility = View.VISIBLE
                    return
                }
                if (f.binding?.neverExpiresCb?.isChecked == false) {
                    // toInt throws NumberFormatException for non-numeric text such as "3a".
                    billingCount = f.binding?.numberOfCycleEt?.text?.toString()?.toInt()!!
                }
                // Save and the form are hidden while the request runs, which prevents double
                // submission.
                f.binding?.save?.visibility = View.GONE
                f.binding?.loadingSpinnerLayout?.visibility = View.VISIBLE
                f.binding?.rootLayout?.visibility = View.GONE

                val json = JSONObject()
                json.put("billing_cycles", billingCount)
                json.put("payment", JSONObject())
                val request = HashMap<String, String>()
                request["json"] = json.toString()
                f.apiController.sendRequest(
                    641,
                    f.subscription.subscription_id!!,
                    dataHash = request,
                )
            }
        }
    }
}
