/*
 * Opens the add-charge screen's tax-exempt dropdown on every touch; returning false lets the view
 * still handle the event.
 */
package app.subscription

import android.view.MotionEvent
import modules.subscription.actions.addcharge.AddChargeActivity

class DropDownTouchListener(private val activity: AddChargeActivity) : android.view.View.OnTouchListener {

    override fun onTouch(v: android.view.View?, event: MotionEvent?): Boolean {
        activity.binding.taxExemptAtv.showDropDown()
        return false
    }
}
