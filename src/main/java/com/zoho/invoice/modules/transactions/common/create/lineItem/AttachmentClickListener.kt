/*
 * Handles attachment-add clicks for two fragment types, chosen by the action code: 0 forwards the
 * click to the line item fragment, and any other code runs the multiple attachment flow. A
 * fragment that does not match its action fails the cast.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.Fragment
import app.common.MultipleAttachmentFragment
import com.zoho.finance.util.DialogHelper
import com.zoho.zsm.R

// Click listener shared by the line item and attachment screens; the action selects the behaviour.

class AttachmentClickListener(
    private val action: Int,
    private val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_FILE_ADD -> {
                val frag = fragment as AddLineItemFragment
                frag.onFileAddClick(v!!)
            }
            else -> {
                val frag = fragment as MultipleAttachmentFragment
                // A null attachment list counts as zero; once the count reaches the limit, an
                // alert is shown instead of adding.
                if ((frag.attachments?.size ?: 0) >= frag.maxDocCount) {
                    DialogHelper.createAlertDialog(frag.mActivity,
                        frag.getString(R.string.zf_attach_maximum, frag.maxDocCount),
                        R.string.zohoinvoice_android_common_ok, null).show()
                } else {
                    frag.contentView = v
                    // With a camera, the context menu opens on the stored view; without one, the
                    // device picker opens directly.
                    if (frag.mActivity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        frag.mActivity.openContextMenu(frag.contentView)
                    } else {
                        frag.pickFromDevice()
                    }
                }
            }
        }
    }

    private companion object {
        private const val ACTION_FILE_ADD = 0
    }
}
