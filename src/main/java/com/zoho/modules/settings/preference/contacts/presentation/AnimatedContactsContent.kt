/*
 * Holds the inputs for the credit-limit options and draws them inside an animated-visibility block
 * by passing all five, in the same order, to CreditLimitOptions.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class AnimatedContactsContent(
    private val state: Boolean,
    private val clickedTimes: Boolean?,
    private val showCreateUser: Boolean?,
    private val bottomSheetState: ContactsPreferenceCallback,
    private val lazyState: (Boolean) -> Unit
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        CreditLimitOptions(
            state,
            clickedTimes,
            showCreateUser,
            bottomSheetState,
            lazyState
        )
    }
}
