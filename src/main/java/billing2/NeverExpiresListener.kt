/*
 * Keeps the cycle-count field in step with the never-expires checkbox. Checking the box disables
 * and empties the field, greys its row and hides the cycle error. Unchecking it re-enables the
 * field with a white row but leaves it empty.
 */
package billing2

import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.zoho.zsm.R

/**
 * Disables and clears the cycle count field while "never expires" is checked.
 */
class NeverExpiresListener(val owner: ExtendBillingCycleSheet) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Enabled is always the opposite of checked, so this runs for both states.
        owner.binding?.numberOfCycleEt?.isEnabled = !isChecked
        if (isChecked) {
            owner.binding?.numberOfCycleEt?.setText("")
            owner.binding?.billingCyclesRootview?.setBackgroundColor(ContextCompat.getColor(owner.mActivity, R.color.disabled_edittext_color))
            owner.binding?.cyclesErrorTv?.setVisibility(View.GONE)
        } else {
            // The text cleared earlier is not put back here.
            owner.binding?.billingCyclesRootview?.setBackgroundColor(ContextCompat.getColor(owner.mActivity, R.color.white))
        }
    }
}
