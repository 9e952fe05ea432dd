package events

import com.zoho.finance.core.util.HapticType

/** One-off events of the custom module record form: a haptic pulse, the field in error to scroll to, a discard confirmation. */
sealed class UiEvent {
    data class HapticEvent(val type: HapticType) : UiEvent()

    data class FieldErrorEvent(val fieldId: String) : UiEvent()

    /** [navigateBack]: confirming the discard also leaves the form. */
    data class DiscardConfirmEvent(val navigateBack: Boolean) : UiEvent()
}
