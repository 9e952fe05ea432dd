/*
 * Sends a contact person's menu choice to the fragment or its presenter; item ids other than the
 * three handled do nothing.
 */
package androidx.camera.core

import android.content.DialogInterface
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import java.util.Locale

/**
 * The menu of a contact person row on the contact's details (contact_person_more_actions): edit the
 * person, make it the primary one (request 128), or delete it after confirming (request 129). The
 * presenter's answers to both update the rows.
 */
class ContactPersonMenuClickListener(private val fragment: ContactOtherDetailsFragment, private val contactPerson: ContactPerson) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val presenter = fragment.mPresenter
        val personId = contactPerson.contactperson_id
        when (item.itemId) {
            R.id.edit -> fragment.openContactPersonForm(contactPerson, true)
            R.id.mark_as_primary -> {
                // Request code 128 marks this call for the presenter's response handling; the
                // person's id is passed as an argument and again in the body as contact_person_id.
                presenter.mAPIRequestController.sendPOSTRequest(
                    128, personId, dataHash = hashMapOf("contact_person_id" to personId)
                )
                // Called right after sendPOSTRequest returns; the delete path makes the same call
                // after its request.
                presenter.mView?.setCommentsEnabled(true)
            }
            // The title is empty and the message inserts the contact persons label, lowercased in
            // the default locale; the listener that sends request 129 is handed to the dialog, not
            // run here.
            R.id.delete -> DialogUtils.showAlertDialogWithResIds(
                fragment.mActivity,
                "",
                fragment.getString(R.string.common_delete_message, fragment.getString(R.string.contact_persons).lowercase(Locale.getDefault())),
                R.string.zohoinvoice_android_common_delete,
                R.string.zohoinvoice_android_common_cancel,
                DialogInterface.OnClickListener { _, _ ->
                    presenter.mAPIRequestController.sendDeleteRequest(
                        129, personId, dataHash = hashMapOf("contact_person_id" to personId)
                    )
                    presenter.mView?.setCommentsEnabled(true)
                },
            )
        }
        // Returns true for every item id, so the menu treats each click as consumed.
        return true
    }
}
