package uievents

import com.zoho.finance.core.util.HapticType

/** One-off events of a custom-module record's details: an alert (in the snackbar), a toast or a haptic. */
sealed class UiEvent {
    data class ShowAlert(val message: String) : UiEvent()

    data class ShowToast(val message: String) : UiEvent()

    data class HapticEvent(val type: HapticType) : UiEvent()
}
