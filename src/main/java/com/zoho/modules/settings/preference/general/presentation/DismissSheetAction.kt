/*
 * Dismiss callback: while a sheet is shown, it clears the view model's loading flag directly;
 * otherwise it runs the back callback.
 */
package com.zoho.modules.settings.preference.general.presentation

    class DismissSheetAction(
        val shouldShowSheet: Boolean,
        val screen: GeneralPreferenceScreen,
        val onBackPressed: () -> Unit
    ) : Function0<Unit> {
        override fun invoke() {
            if (shouldShowSheet) {
                screen.viewModel._isLoading.value = false
            } else {
                onBackPressed.invoke()
            }
        }
    }
