/*
 * Mirrors a switch onto the preview's detail layout: checked makes it visible, unchecked removes
 * it with GONE rather than leaving blank space.
 */
package app.subscription.preview

import android.view.View
import android.widget.CompoundButton
import modules.subscription.create.preview.SubscriptionPreviewActivity

class PaymentToggleListener(private val activity: SubscriptionPreviewActivity) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            activity.binding.detailLayout.visibility = View.VISIBLE
        } else {
            activity.binding.detailLayout.visibility = View.GONE
        }
    }
}
