package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState

/**
 * Shows a confirmation dialog by setting its flag. Kind 2: the approve confirmation of a custom
 * module form, once the form is valid. Other kinds are not known and do nothing.
 */
class m3_2(private val dialogState: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) dialogState.value = true
    }
}
