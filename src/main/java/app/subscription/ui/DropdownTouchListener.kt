/*
 * Opens the avalaraTaxesField dropdown on any touch event; returning false leaves the event
 * unconsumed so the view still handles it.
 */
package app.subscription.ui

import android.view.MotionEvent
import android.view.View

class DropdownTouchListener(val fragment: SubscriptionEditFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent) : Boolean {
        fragment.contentBinding?.apply {
            val avalaraTaxesField = avalaraTaxesField
            avalaraTaxesField?.showDropDown()
        }
        return false
    }
}
