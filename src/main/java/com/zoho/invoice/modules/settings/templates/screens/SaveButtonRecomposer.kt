/*
 * Composable function object that draws UseThisButton with the save callback it was built with.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable

internal class SaveButtonRecomposer(private val onSaveClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UseThisButton(onSaveClick)
    }
}
