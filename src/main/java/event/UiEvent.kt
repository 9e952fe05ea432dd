package event

import com.zoho.finance.core.util.HapticType

/**
 * One-off events a screen's view model sends it: a toast, a haptic, an error that may close the screen,
 * the field in error to scroll to, a discard confirmation.
 */
abstract class UiEvent {
    data class ToastEvent(val message: String?) : UiEvent()

    data class HapticEvent(val type: HapticType) : UiEvent()

    /** A failed request: its code and message, and whether the screen should go back afterwards. */
    data class BackPressed(val code: Int, val message: String, val shouldGoBack: Boolean) : UiEvent()

    data class FieldErrorEvent(val fieldId: String) : UiEvent()

    /** [navigateBack]: confirming the discard also leaves the form. */
    data class DiscardConfirmEvent(val navigateBack: Boolean) : UiEvent()
}
