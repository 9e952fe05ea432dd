package payment

import android.view.View
import android.widget.CompoundButton

/**
 * Shows the shipping layout while the switch is checked and hides it when the switch is unchecked.
 */
class ToggleVisibilityCheckListener(
    private val owner: CreatePaymentFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val fragment = owner
        fragment.layoutBinding?.shippingLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
