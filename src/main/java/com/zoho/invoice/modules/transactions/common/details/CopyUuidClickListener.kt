/*
 * Reads the UUID from the presenter's details on each click, so the copied value is the one loaded
 * at that moment.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.zoho.zsm.R

/** Copies the document's e-invoice UUID (Mexico's fiscal folio) to the clipboard. */
class CopyUuidClickListener(private val fragment: OtherDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // With no details, no e-invoice details or no UUID, the click does nothing and no toast is
        // shown.
        val uuid = fragment.mPresenter.details?.einvoice_details?.uuid ?: return
        val clipboard = fragment.mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is the copy-UUID string and its text is the bare UUID.
        clipboard.setPrimaryClip(ClipData.newPlainText(fragment.getString(R.string.mx_copy_uuid), uuid))
        Toast.makeText(fragment.mActivity, fragment.getString(R.string.text_copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }
}
