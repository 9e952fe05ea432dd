/*
 * Shows the plan unit field's dropdown list on every touch event it receives.
 */
package app.presenter

import android.view.MotionEvent
import android.view.View
import modules.product.create.CreatePlanActivity

/**
 * Listener for the show pricing dropdown
 */
class PlanDropdownTouchListener(val activity: CreatePlanActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        activity.binding4.planUnitEt.showDropDown()
        // False leaves the touch unconsumed, so the field still handles it.
        return false
    }
}
