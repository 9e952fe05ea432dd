/*
 * Renders the cancel label as colored text, reading the string and color from resources.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.zsm.R

private object CancelTextButtonContent {
    /**
     * As a RowScope extension it can only be called inside a row content lambda.
     */
    @Composable
    operator fun RowScope.invoke() {
        TextComposables.ColoredText(
            text = stringResource(R.string.zf_voice_cancel),
            color = colorResource(R.color.zf_voice_action_blue)
        )
    }
}
