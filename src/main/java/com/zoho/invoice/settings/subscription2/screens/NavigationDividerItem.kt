/*
 * Lazy list item that draws a spacer sized by R.dimen.dp_30 and a horizontal divider, then renders
 * ExploreFeaturesSection with the given navController.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R

@Composable
fun LazyItemScope.NavigationDividerItem(
    navController: NavHostController
) {
    VerticalSpacer(R.dimen.dp_30)

    HorizontalDivider()

    ExploreFeaturesSection(navController)
}
