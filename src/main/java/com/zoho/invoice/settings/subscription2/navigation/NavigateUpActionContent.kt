/*
 * Fills a top-bar actions slot with the compare-all-plans link, passing it the nav controller; the
 * RowScope argument is not used.
 */
package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.invoice.settings.subscription2.screens.CompareAllPlansLink

class NavigateUpActionContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(RowScope: RowScope) {
        CompareAllPlansLink(navController)
    }
}
