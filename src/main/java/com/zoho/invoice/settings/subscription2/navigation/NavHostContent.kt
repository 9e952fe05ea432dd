/*
 * Builds the navigation host for the subscription screens inside the padding its caller passes in.
 * It hands the back click, title and actions states it holds to InAppSubscribeNavGraph, so the
 * graph it builds can write into the same holders the caller reads.
 */
package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

class NavHostContent(
    val backAction: MutableState<() -> Unit>,
    val title: MutableState<String>,
    val actionsContent: MutableState<@Composable RowScope.() -> Unit>,
    val navController: NavHostController,
    val viewModel: InAppSubscribeViewModel,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val navHostModifier = Modifier.padding(paddingValues)
        // The host opens at "in_app_subscribe_home_page"; that route must exist in the graph
        // InAppSubscribeNavGraph builds, or NavHost fails when it creates the graph.
        NavHost(
            modifier = navHostModifier,
            navController = navController,
            startDestination = "in_app_subscribe_home_page",
            builder = InAppSubscribeNavGraph(
                onBackPressState = backAction,
                screenTextState = title,
                menuClickActionState = actionsContent,
                navController = navController,
                viewModel = viewModel
            )
        )
    }
}
