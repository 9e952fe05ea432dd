package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.AppTopBar
import com.zoho.zsm.R

/**
 * Top bar of the general preferences screen. While the rounding increment editor is open
 * ([loadingState]) it carries that editor's title and back only closes the editor.
 */
@Composable
internal fun TopAppBarContent(
    loadingState: Boolean,
    screen: GeneralPreferenceScreen,
    onBackPressed: () -> Unit
) {
    AppTopBar(
        containerColor = colorResource(R.color.zb_white),
        title = stringResource(
            if (loadingState) R.string.zb_android_configure_rounding_increment else R.string.zb_preferences_general
        ),
        centered = false,
        navigationIcon = null,
        onBackClick = DismissSheetAction(loadingState, screen, onBackPressed)
    )
}
