/*
 * Handles clicks in two roles chosen by type, and the fragment must match the type since each
 * branch casts it. Type 0 toggles a collapsible section on the contact other details screen and
 * swaps its arrow icon to match. Any other type acts as the submit button of the tax update
 * dialog. It refuses to continue until the terms checkbox is ticked; once it is, it publishes the
 * two draft update choices as a fragment result and dismisses the dialog.
 */
package com.zoho.invoice.modules.contact.details

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import taxupdate.ContactDetailsDialogFragment

class ContactSectionToggleListener(val type: Int, val fragment: Fragment) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                val contactOtherDetailsFragment = this.fragment as ContactOtherDetailsFragment
                // A null binding makes this check false, so the expand branch below runs and its
                // safe-call assignments do nothing.
                if (contactOtherDetailsFragment.binding?.collapsibleSection?.contentLayout?.visibility == View.VISIBLE) {
                    contactOtherDetailsFragment.binding?.collapsibleSection?.contentLayout?.visibility = View.GONE
                    contactOtherDetailsFragment.binding?.collapsibleSection?.arrowIcon?.setImageDrawable(
                        ContextCompat.getDrawable(contactOtherDetailsFragment.mActivity, R.drawable.ic_arrow_drop_down_single_line)
                    )
                    // Returning here stops the expand steps below from undoing the collapse.
                    return
                }
                contactOtherDetailsFragment.binding?.collapsibleSection?.contentLayout?.visibility = View.VISIBLE
                contactOtherDetailsFragment.binding?.collapsibleSection?.arrowIcon?.setImageDrawable(
                    ContextCompat.getDrawable(contactOtherDetailsFragment.mActivity, R.drawable.rotate_down_arrow_single_line)
                )
            }
            else -> {
                val contactDetailsDialogFragment = this.fragment as ContactDetailsDialogFragment
                val taxUpdateBinding = contactDetailsDialogFragment.binding
                // With a null binding the terms check is skipped, and the result is sent with both
                // flags false.
                if (taxUpdateBinding != null && !taxUpdateBinding.termsCheckbox.isChecked) {
                    DialogUtils.showMessageDialog(contactDetailsDialogFragment.mActivity, "", contactDetailsDialogFragment.getString(R.string.zb_terms_and_cond_text), R.string.zohoinvoice_android_common_ok, null, false, null, null, 224)
                } else {
                    val bundle = Bundle()
                    val taxUpdateBinding2 = contactDetailsDialogFragment.binding
                    bundle.putBoolean("update_draft_invoice", taxUpdateBinding2 != null && taxUpdateBinding2.updateDraftInvoiceCheckbox.isChecked)
                    val taxUpdateBinding3 = contactDetailsDialogFragment.binding
                    bundle.putBoolean("update_draft_so", taxUpdateBinding3 != null && taxUpdateBinding3.updateDraftSoCheckbox.isChecked)
                    // The result goes to the parent fragment manager under "tax_update_details",
                    // so a listener registered there with that key receives update_draft_invoice
                    // and update_draft_so.
                    contactDetailsDialogFragment.parentFragmentManager.setFragmentResult("tax_update_details", bundle)
                    contactDetailsDialogFragment.dismiss()
                }
            }
        }
    }
}
