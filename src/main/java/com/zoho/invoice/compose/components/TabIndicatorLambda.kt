/*
 * When invoked with a tab row's tab positions, draws the row's underline indicator under the tab
 * at a fixed index, using a fixed thickness and the theme's primary colour.
 */
package com.zoho.invoice.compose.components

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

class TabIndicatorLambda(private val tabIndex: Int) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        with(TabRowDefaults) {
            // tabIndex must be a valid index into tabPositions, otherwise the list lookup throws.
            Indicator(
                Modifier.tabIndicatorOffset(tabPositions[tabIndex]),
                dimensionResource(R.dimen.dp_3),
                colorResource(R.color.primary_theme_color)
            )
        }
    }
}
