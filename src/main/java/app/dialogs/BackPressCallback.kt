package app.dialogs

import androidx.activity.OnBackPressedCallback

/** Back on the record details (when not beside the list) closes its screen. */
class BackPressCallback(private val fragment: CustomRecordDetailsFragment, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        fragment.activity?.finish()
    }
}
