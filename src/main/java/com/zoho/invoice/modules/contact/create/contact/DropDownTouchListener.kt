/*
 * Opens the display-name suggestion list on every touch, then returns false so the view still
 * handles the touch itself.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener

class DropDownTouchListener(
    val fragment: ContactCreateFragment
) : OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Any exception from showDropDown is caught and dropped.
        try {
            fragment.contactAddressBinding?.displayNameText?.showDropDown()
        } catch (e: Exception) {
            e.message
        }
        return false
    }
}
