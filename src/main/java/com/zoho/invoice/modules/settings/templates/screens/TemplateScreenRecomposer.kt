/*
 * Composable function object that opens TemplateViewerRoute with the customize, add-template and
 * back handlers, the enabled flag, name, transaction id and nav controller it holds.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.templates.navigation.AddNewTemplateHandler
import app.templates.navigation.CustomizeClickHandler
import android.content.Intent
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel

internal class TemplateScreenRecomposer(
    private val onCustomize: CustomizeClickHandler,
    private val onAddNewTemplate: AddNewTemplateHandler,
    private val onBackPress: (Intent?) -> Unit,
    private val enabled: Boolean,
    private val name: String,
    private val transactionId: String,
    private val navController: NavController,
    model: TemplateViewerViewModel
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional and must stay in TemplateViewerRoute's parameter order. name
        // and transactionId are both Strings, so swapping them would still compile.
        TemplateViewerRoute(onCustomize, onAddNewTemplate, onBackPress, enabled, name, transactionId, navController)
    }
}
