/*
 * Enables the standard and business radio buttons together when the watched button is checked, and
 * disables both when it is unchecked.
 */
package app.subscription.ui

import android.widget.CompoundButton
import com.zoho.finance.views.RobotoRegularRadioButton

class RadioEnableListener(
    val standardRadio: RobotoRegularRadioButton,
    val businessRadio: RobotoRegularRadioButton
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        standardRadio.isEnabled = isChecked
        businessRadio.isEnabled = isChecked
    }

}
