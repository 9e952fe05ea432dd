/*
 * Composable wrapper whose invoke renders the given screen's content with the stored back
 * callback.
 */
package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.runtime.Composable

    class ScreenRecomposeAction(
        val screen: GeneralPreferenceScreen,
        val onBackPressed: () -> Unit
    ) {
        @Composable
        operator fun invoke() {
            screen.content(onBackPressed)
        }
    }
