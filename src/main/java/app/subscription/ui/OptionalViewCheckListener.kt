/*
 * Shows the unbilled charges card when the box is checked and hides it when it is unchecked. When
 * mPstr.isUnbilledEnabled() is false, the card's visibility is left unchanged.
 */
package app.subscription.ui

import android.view.View
import android.widget.CompoundButton

class OptionalViewCheckListener(val fragment: SubscriptionTermFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (fragment.mPstr.isUnbilledEnabled()) {
            if (isChecked)
                fragment.binding?.unbilledChargesCardview?.visibility = View.VISIBLE
            else
                fragment.binding?.unbilledChargesCardview?.visibility = View.GONE
        }
    }
}
