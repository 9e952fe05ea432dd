package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel
import app.navigation2.BackPressAction

/**
 * Every callback and the view model may be null. Handling of null is left to
 * TaxRegistrationScreen.
 */
class TaxRegistrationScreenContent(
    private val viewModel: TaxRegistrationViewModel?,
    private val onNavigateBack: BackPressAction,
    private val onSubmit: (() -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val onDelete: (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        TaxRegistrationScreen(
            viewModel,
            onNavigateBack,
            onSubmit,
            onCancel,
            onDelete
        )
    }
}
