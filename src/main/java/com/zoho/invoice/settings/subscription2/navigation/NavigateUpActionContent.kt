package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.zoho.invoice.settings.subscription2.screens.SubscriptionScreensKt

/**
 * Top-bar action for the features page; despite the name, it shows the compare-all-plans link.
 */
class NavigateUpActionContent(private val navController: NavHostController) : Function3<RowScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(RowScope: RowScope, composer: Composer?, p1: Int) {
        // The value 8 is passed as the changed flags for the navigation controller argument.
        SubscriptionScreensKt.CompareAllPlansLink(navController, composer, 8)
    }
}
