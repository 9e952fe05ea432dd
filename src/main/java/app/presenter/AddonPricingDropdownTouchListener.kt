/*
 * Shows the addon unit field's dropdown list on every touch event it receives.
 */
package app.presenter

import android.view.MotionEvent
import android.view.View
import modules.product.create.CreateAddonActivity

/**
 * Listener for the show pricing dropdown
 */
class AddonPricingDropdownTouchListener(val activity: CreateAddonActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        activity.binding.addonUnitEt.showDropDown()
        // False leaves the touch unconsumed, so the field still handles it.
        return false
    }

}
