/*
 * Reacts when a contact row's flip animation starts: the row of the clicked contact makes that
 * contact the fragment's selection and stores the given mobile on it. Every other row shows
 * photoView and hides contentLayout. The other three callbacks do nothing.
 */
package com.zoho.invoice.handler.common

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

class ContactSelectAnimatorListener(private val clickedIndex: Int, private val contactIndex: Int, private val fragment: WhatsAppBottomSheetFragment, private val photoView: ImageView, private val contentLayout: RelativeLayout, private val mobile: String?) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
        if (clickedIndex == contactIndex) {
            // Views are swapped only if this contact isn't already selected, so tapping the
            // current selection again leaves its row as it is.
            if (fragment.selectedContact?.contact_person_id != fragment.contacts?.get(contactIndex)?.contact_person_id) {
                photoView.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE
            }
            fragment.selectedContact = fragment.contacts?.get(contactIndex)
            fragment.selectedContact?.mobile = mobile
        } else {
            contentLayout.visibility = View.GONE
            photoView.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

}
