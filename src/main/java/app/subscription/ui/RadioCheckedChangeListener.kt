/*
 * Enables both the standard and business radio buttons while the watched button is checked and
 * disables them when it is unchecked, without changing which radio is selected.
 */
package app.subscription.ui

import android.widget.CompoundButton
import com.zoho.finance.views.RobotoRegularRadioButton

class RadioCheckedChangeListener(
    private val standardRadio: RobotoRegularRadioButton,
    private val businessRadio: RobotoRegularRadioButton
) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        standardRadio.isEnabled = isChecked
        businessRadio.isEnabled = isChecked
    }

}
