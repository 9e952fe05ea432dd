/*
 * Routes clicks from several screens through one listener: the kind fixed at construction picks
 * which branch runs, and each branch casts target to its own host type, so kind and target must be
 * paired correctly when the listener is built. Kind 0 forwards the click to the contact form. Kind
 * 2 opens the unit dialog. Kind 3 launches the system content picker from the camera screen, shows
 * how many attachments may still be added, and flags the open picker. Every other kind marks the
 * invoices billing option as selected on the business profile screen.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import applock.crypto.AttachmentState
import businessprofile.BusinessProfileFragment
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.zsm.R
import app.ui.callbacks.UnitConfigureFragment

// One listener shared by several screens; kind selects the host and the action.
class AddPersonAndGalleryClickListener (val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as ContactCreateFragment).onActionClick(view!!)
            2 -> {
                val t = target as ItemCreateFragment
                // The lookup uses the same tag that show() registers, so repeated taps while the
                // dialog is up do not stack a second copy.
                if (t.getChildFragmentManager().findFragmentByTag("add_item_unit_fragment") == null) {
                    UnitConfigureFragment().show(t.getChildFragmentManager(), "add_item_unit_fragment")
                }
            }
            3 -> {
                val t = target as ZFCameraViewManagerActivity
                val intent = Intent()
                val stringExtra : String? = t.getIntent().getStringExtra("file_type")
                // These types go out as EXTRA_MIME_TYPES next to the single type set below. For
                // example, file_type "pdf" sets the type to application/pdf, but all six types are
                // still listed in the extra.
                val mimeTypes = arrayOf("image/*", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/zip", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/pdf")
                intent.setType(
                    when (stringExtra) {
                        "image" -> "image/*"
                        "pdf" -> "application/pdf"
                        else -> "*/*"
                    }
                )
                // Lets the picker return more than one document in a single pick.
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes)
                intent.setAction("android.intent.action.GET_CONTENT")
                // The picked content comes back to this activity's result handling under request
                // code 1, with a localized chooser title.
                t.startActivityForResult(Intent.createChooser(intent, t.getString(R.string.expense_receipt_pick_from)), 1)
                if (t.limitEnabled) {
                    // The count shown is the remaining room: with maxAttachmentCount 5 and 2
                    // attachments already held, the message reports 3.
                    Toast.makeText(t, t.getString(R.string.zf_select_attachment_maximum, t.maxAttachmentCount - t.attachments.size), Toast.LENGTH_SHORT).show()
                }
                // The shared picker flag is set only when an app delegate exists and it returns a
                // lock handler. Nothing in this branch clears it again.
                val delegate = BaseAppDelegate.instance
                if (delegate != null && delegate.lockHandler() != null) {
                    AttachmentState.isPickerOpen = true
                }
            }
            else -> {
                // Any kind other than 0, 2 and 3 lands here and assumes a BusinessProfileFragment.
                val t = target as BusinessProfileFragment
                // The invoices option gets the selected background and tick, and the subscriptions
                // and both options get the plain background with their own icons, so only one
                // option looks chosen.
                t.binding.invoicesOption.container.setBackground(ContextCompat.getDrawable(t.requireContext(), R.drawable.rounded_corner_selected_bg))
                t.binding.invoicesOption.icon.setBackgroundResource(R.drawable.ic_list_selected_tick)
                t.binding.subscriptionsOption.container.setBackground(ContextCompat.getDrawable(t.requireContext(), R.drawable.rounded_corner_bg))
                t.binding.subscriptionsOption.icon.setBackgroundResource(R.drawable.subscriptions_billing)
                t.binding.bothOption.container.setBackground(ContextCompat.getDrawable(t.requireContext(), R.drawable.rounded_corner_bg))
                t.binding.bothOption.icon.setBackgroundResource(R.drawable.both_billing)
                t.retryCount = 1
                // The selection error is hidden because an option is now chosen.
                t.binding.selectionError.setVisibility(View.GONE)
            }
        }
    }

}
