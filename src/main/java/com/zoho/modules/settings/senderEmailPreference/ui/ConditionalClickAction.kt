/*
 * Click handler that runs onClick only when enabled and not loading; otherwise it does nothing.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

class ConditionalClickAction(val isEnabled: Boolean, val isLoading: Boolean, val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        if (isEnabled && !isLoading) {
            onClick()
        }
    }
}
