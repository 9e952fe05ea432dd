/*
 * Builds a centered top app bar with an optional back arrow, caller-supplied actions and a
 * background color from a color resource. titleBar places the title text in the middle. When
 * showNavigation is true, it puts backButton in the navigation slot, wired to onBackPress.
 * backButton draws the back drawable inside an icon button and uses a string resource as the
 * description when none is given.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun titleBar(
    titleText: String,
    modifier: Modifier,
    showNavigation: Boolean = true,
    onBackPress: () -> Unit,
    actions: @Composable (RowScope.() -> Unit) = {},
    colorResId: Int
) {
    // colorResId must name a color resource. With showNavigation false, the navigation slot gets
    // an empty composable, so nothing is drawn there.
    CenterAlignedTopAppBar(
        title = { ComponentText(text = titleText) },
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

/** The top bar's back arrow; [contentDescription] defaults to "back". */
@Composable
fun backButton(onClick: () -> Unit, contentDescription: String?) {
    IconButton(onClick = onClick) {
        // titleBar passes null here, so its arrow always takes the description from the string
        // resource.
        Icon(
            painter = painterResource(R.drawable.ic_zb_back),
            contentDescription = contentDescription ?: stringResource(R.string.zf_cm_back)
        )
    }
}
