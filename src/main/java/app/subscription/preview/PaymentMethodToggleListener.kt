/*
 * Shows or hides the preview's action area as a switch changes. When checked it also reveals one
 * extra layout: the included container if the presenter reports tax registration and tax details
 * are enabled, otherwise the plain extra layout.
 */
package app.subscription.preview

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.util.PreferenceUtil
import modules.subscription.create.preview.SubscriptionPreviewActivity

class PaymentMethodToggleListener(private val activity: SubscriptionPreviewActivity) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            activity.binding.actionLayout.visibility = View.VISIBLE
            val extraLayout = when {
                activity.presenter.getIsTaxRegistered() && PreferenceUtil.isTaxDetailsEnabled(activity.presenter.mSharedPreference) -> activity.binding.includedBinding?.container
                else -> activity.binding.extraLayout
            }
            // The included binding may be absent, so the safe call skips it; unchecking never
            // hides this layout again.
            extraLayout?.visibility = View.VISIBLE
        } else {
            activity.binding.actionLayout.visibility = View.GONE
        }
    }
}
