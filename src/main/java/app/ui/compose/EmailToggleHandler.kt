package app.ui.compose

import android.view.View
import com.zoho.finance.module.task.util.HapticType
import ic.HapticFeedback

/**
 * Click handler that plays a haptic matching the new toggle state before forwarding that state to
 * the callback.
 */
class EmailToggleHandler(
    private val view: View,
    private val onNotifyViaEmailChange: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        HapticFeedback.perform(
            view,
            if (enabled) HapticType.TOGGLE_ON else HapticType.TOGGLE_OFF
        )
        onNotifyViaEmailChange(enabled)
    }
}
