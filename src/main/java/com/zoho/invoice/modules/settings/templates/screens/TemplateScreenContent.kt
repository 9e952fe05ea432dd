/*
 * Wraps TemplateCustomizeRoute as a two-argument composable function, passing showTopBar as
 * canEdit along with the nav controller and back handler.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel
import app.templates.navigation.BackClickHandler

class TemplateScreenContent(
    val showTopBar:Boolean, val navController: NavController,
    val onBackPress: BackClickHandler,
    viewModel: TemplateCustomisationViewModel,
    val changedFlags:Int,
    val changedFlags2:Int
) : Function2<Composer?, Int, Unit> {
    private val content: @Composable () -> Unit = {
        TemplateCustomizeRoute(canEdit = showTopBar, navController = navController, onBackPress = onBackPress)
    }

    /**
     * The stored lambda is called with a changed value of 0 instead of p2, so the caller's change
     * flags are not passed through.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer?, p2: Int) {
        // A composable lambda is compiled to a (Composer, Int) function
        (content as (Composer?, Int) -> Unit).invoke(p1, 0)
    }
}
