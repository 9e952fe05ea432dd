package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.k_2

/**
 * Composable lambda object that passes its three callbacks unchanged to TemplateActionsCard. It
 * holds no state of its own.
 */
internal class TemplateOptionsRecomposer(
    private val onSetAsDefault: k_2,
    private val onDelete: () -> Unit,
    private val onOutsideBoxClick: () -> Unit
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TemplateActionsCard(onSetAsDefault, onDelete, onOutsideBoxClick)
    }
}
