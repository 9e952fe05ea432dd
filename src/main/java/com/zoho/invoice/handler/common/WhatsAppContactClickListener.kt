/*
 * Handles a tap on a WhatsApp contact by starting a flip animation on every contact row that has a
 * mobile number. Each row gets a ContactSelectAnimatorListener, which selects the tapped contact
 * and resets the rest.
 */
package com.zoho.invoice.handler.common

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import formatting.ColoredTextFormatter

class WhatsAppContactClickListener(private val fragment: WhatsAppBottomSheetFragment, private val rootLayout: LinearLayout) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only contacts with a mobile number have a row, so the row and contact positions advance separately
        var index = 0
        var rowIndex = 0
        fragment.contacts?.forEach {
            val contactIndex = index++
            if (!it.mobile.isNullOrEmpty()) {
                // The tapped view's id is taken as the clicked contact's index in
                // fragment.contacts; only the contact whose contactIndex equals it gets selected.
                val position = view!!.id
                val mobile = it.mobile
                val rowPosition = rowIndex++
                val rootInnerLayout = rootLayout.parent as LinearLayout
                val rowLayout = rootInnerLayout.getChildAt(rowPosition) as LinearLayout
                val animatorLayout = rowLayout.getChildAt(0) as LinearLayout
                val imageLayout = animatorLayout.getChildAt(0) as RelativeLayout
                val photoView = imageLayout.getChildAt(0) as ImageView
                val deleteView = imageLayout.getChildAt(1) as ImageView
                val selectedView = animatorLayout.getChildAt(1) as ImageView
                ColoredTextFormatter.animateFlip(fragment.mActivity, photoView, deleteView, ContactSelectAnimatorListener(position, contactIndex, fragment, selectedView, imageLayout, mobile))
            }
        }
    }
}
