package app.presenter

import android.view.View
import android.widget.RadioGroup
import com.zoho.zsm.R
import modules.product.create.CreateAddonActivity

/**
 * Hides the recurring section when the one-time option is selected and shows it otherwise.
 */
class AddonPricingRadioListener(val activity: CreateAddonActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Every other option, including no selection, shows the recurring section.
        if (checkedId == R.id.one_time_rb) {
            activity.binding.pricingIntervalLayout.visibility = View.GONE
        } else {
            activity.binding.pricingIntervalLayout.visibility = View.VISIBLE
        }
    }
}
