/*
 * Composable wrapper that renders the email notification toggle by passing its fixed enabled state
 * and change callback to showNotifyViaEmailToggle.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

class EmailToggleContentLambda(
    private val enabled: Boolean,
    private val onNotifyViaEmailChange: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        showNotifyViaEmailToggle( notifyEmailState = enabled, onNotifyViaEmailChange = onNotifyViaEmailChange)
    }
}
