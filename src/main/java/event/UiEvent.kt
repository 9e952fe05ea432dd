package event

import com.zoho.finance.core.util.HapticType

/** One-off events the task list sends its screen: a toast, a haptic, or an error that may close the screen. */
sealed class UiEvent {
    data class ToastEvent(val message: String?) : UiEvent()

    data class HapticEvent(val type: HapticType) : UiEvent()

    /** A failed request: its code and message, and whether the screen should go back afterwards. */
    data class BackPressed(val code: Int, val message: String, val shouldGoBack: Boolean) : UiEvent()
}
