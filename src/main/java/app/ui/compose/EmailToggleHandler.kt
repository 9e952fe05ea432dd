/*
 * Wraps an email toggle callback so each change first plays haptic feedback on the given view,
 * with the feedback type chosen by the new state, then forwards that state.
 */
package app.ui.compose

import android.view.View
import com.zoho.finance.core.util.HapticType
import com.zoho.finance.core.util.HapticFeedbackUtil

class EmailToggleHandler(
    private val view: View,
    private val onNotifyViaEmailChange: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        HapticFeedbackUtil.perform(
            view,
            if (enabled) HapticType.TOGGLE_ON else HapticType.TOGGLE_OFF
        )
        onNotifyViaEmailChange(enabled)
    }
}
