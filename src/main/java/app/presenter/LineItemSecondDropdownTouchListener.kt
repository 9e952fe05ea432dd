package app.presenter

import android.view.MotionEvent
import android.view.View
import modules.product.create.BaseSubscriptionLineItemCreateActivity

/**
 * Opens the dropdown of the tax code field when it is touched.
 */
class LineItemSecondDropdownTouchListener(val activity: BaseSubscriptionLineItemCreateActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false lets the field keep its usual touch handling; the null-safe chain does
        // nothing while the tax binding is absent.
        activity.lineItemTaxBinding?.taxCodeAtv?.showDropDown()
        return false
    }

}
