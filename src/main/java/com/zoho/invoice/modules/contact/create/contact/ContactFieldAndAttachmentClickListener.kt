/*
 * Routes a click to one of several screens, chosen by the integer type given at construction, and
 * casts the target fragment to the class that type expects. Types 0 to 4 hand the click to contact
 * creation, item tracking details, line-item fields, the current attachment and the tax pane;
 * every other value dismisses an exchange-rate fragment.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.zsm.R
import app.common.MultipleAttachmentFragment
import app.base.fragments.TaxSettingsOverviewFragment
import app.navigation.ModuleNavigator
import app.exchangerate.ExchangeRateFragment

class ContactFieldAndAttachmentClickListener(
    private val type: Int,
    private val target: Fragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // If the type is paired with a fragment of another class, the click fails with
        // ClassCastException.
        when (type) {
            0 -> {
                val b = target as ContactCreateFragment
                b.handleViewClick(v)
            }
            1 -> {
                (target as ItemOtherDetailsFragment).viewModel.value
                    .sendAction("update_tracking_details", "")
            }
            2 -> {
                (target as AddLineItemFragment).handleFieldClick(v)
            }
            3 -> {
                val b = target as MultipleAttachmentFragment
                // The attachment at currentPosition is looked up; a null list, null entry or null
                // uri falls through to the toast.
                val attachmentDetail = b.attachments?.get(b.currentPosition)
                if (attachmentDetail?.uri != null) {
                    val fileName: String = attachmentDetail.uri
                    val tempFile = b.createFileUri(Uri.parse(attachmentDetail.uri))
                    attachmentDetail.fileLocalPath
                    // The uri string itself is passed as the file name, together with the created
                    // file uri and request code 101.
                    b.attachmentListener?.handleAttachment(fileName, tempFile, 101)
                } else {
                    Toast.makeText(
                        b.mActivity,
                        b.getString(R.string.attachment_unabletoget),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            4 -> {
                val b = target as TaxSettingsOverviewFragment
                val bundle = Bundle()
                bundle.putString("entity", "tax")
                ModuleNavigator.openModuleInPane(bundle, "tax", b)
            }
            else -> {
                (target as ExchangeRateFragment).dismiss()
            }
        }
    }
}
