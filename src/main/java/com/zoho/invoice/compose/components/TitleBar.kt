package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

/**
 * Top app bar with a centred title and a container colour read from a colour resource; the back
 * button appears only when showNavigation is true.
 */
@Composable
fun titleBar(
    titleText: String,
    modifier: Modifier,
    showNavigation: Boolean = true,
    onBackPress: () -> Unit,
    actions: @Composable (RowScope.() -> Unit) = {},
    colorResId: Int
) {
    CenterAlignedTopAppBar(
        title = { componentText(text = titleText) },
        modifier = modifier,
        navigationIcon = if (!showNavigation) {
            {}
        } else {
            { backButton(onBackPress, null) }
        },
        actions = actions,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = colorResource(id = colorResId))
    )
}
