package app.presenter

import android.view.MotionEvent
import android.view.View
import modules.product.create.BaseSubscriptionLineItemCreateActivity

/**
 * Opens the dropdown of the tax exemption field when it is touched.
 */
class LineItemFirstDropdownTouchListener(val activity: BaseSubscriptionLineItemCreateActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false leaves the touch unconsumed, so the field still takes focus and its
        // normal touch handling runs after the dropdown opens.
        activity.lineItemTaxBinding?.taxExemptAtv?.showDropDown()
        return false
    }
}
