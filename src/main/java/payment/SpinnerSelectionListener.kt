/*
 * Dialog listener that sets the place spinner to the position fixed at construction, passing false
 * so the change is not animated.
 */
package payment

import android.content.DialogInterface

class SpinnerSelectionListener(
    private val fragment: CreatePaymentFragment,
    private val position: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        fragment.getPlaceSpinnerBinding()?.spinner?.setSelection(position, false)
    }
}
