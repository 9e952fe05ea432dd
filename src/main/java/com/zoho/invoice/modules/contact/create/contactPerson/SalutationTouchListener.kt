package com.zoho.invoice.modules.contact.create.contactPerson

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** A touch on the salutation field opens its list of salutations at once. */
class SalutationTouchListener(private val fragment: AddContactPersonFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            fragment.binding?.salutationValue?.showDropDown()
        }
        return false
    }
}
