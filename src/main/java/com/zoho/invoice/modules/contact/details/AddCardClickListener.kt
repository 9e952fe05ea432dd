package com.zoho.invoice.modules.contact.details

import android.view.View
import com.zoho.invoice.util.FabAnimationUtil

/** Type 0: the cards header of the contact's other details expands or collapses the saved cards, its arrow in step. */
class AddCardClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as ContactOtherDetailsFragment
                FabAnimationUtil.toggleExpand(fragment.binding?.notesLayout, fragment.binding?.totalIcon, fragment.mActivity)
            }
        }
    }
}
