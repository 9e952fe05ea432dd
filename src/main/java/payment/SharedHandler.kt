/*
 * Shows the root view of the extra-details bottom part's hierarchy when checked, and removes it
 * from layout when unchecked.
 */
package payment

import android.view.View
import android.widget.CompoundButton

class SharedHandler(
    private val fragment: CreatePaymentFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        fragment.getExtraDetailsBinding()?.bottomPart?.rootView?.visibility =
            if (isChecked) View.VISIBLE else View.GONE
    }
}
