/*
 * Toggles the other-details section of a contact details dialog: each click passes the section
 * view, its arrow icon and the sheet's context to FabAnimationUtil.toggleExpand, which opens or
 * closes it.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.ImageView
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.zsm.R

/**
 * Expands or collapses the other details section of the contact details dialog.
 */
class OtherDetailsClickListener(
    val dialogView: View,
    val contactDetailsSheet: ContactDetailsSheet
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        FabAnimationUtil.toggleExpand(
            dialogView.findViewById<View>(R.id.other_details_value),
            dialogView.findViewById<ImageView>(R.id.other_details_drop_down_arrow),
            contactDetailsSheet.context
        )
    }
}
