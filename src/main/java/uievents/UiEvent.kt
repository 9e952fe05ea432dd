package uievents

import android.content.DialogInterface
import com.zoho.finance.core.util.HapticType

/**
 * One-off events of a custom-module record's details: an alert (in the snackbar), an error or a toast,
 * a haptic, a confirmation dialog, or the news for the list behind the screen that the record changed.
 */
sealed class UiEvent {
    data class ShowAlert(val message: String) : UiEvent()

    data class ShowToast(val message: String) : UiEvent()

    data class HapticEvent(val type: HapticType) : UiEvent()

    data class ShowError(val message: String?) : UiEvent()

    /** A dialog showing [title] whose button runs [onConfirm]; [savedState] also leaves the screen. */
    data class DiscardConfirmEvent(val title: String, val onConfirm: DialogInterface.OnClickListener?, val savedState: Boolean) : UiEvent() {
        /** A failed request: its message is the dialog's title (the collector shows no error code, so [errorCode] is dropped); [shouldDismiss] also leaves the screen. */
        constructor(errorCode: Int, errorMessage: String, shouldDismiss: Boolean) : this(errorMessage, null, shouldDismiss)
    }

    data object Dismiss : UiEvent()
}
