/*
 * Passes the animated block's flags on to ProceedButton, which draws the button, and supplies the
 * localized proceed label.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.zoho.zsm.R

/** Content of the proceed button inside an animated visibility block. */
@Composable
internal fun AnimatedVisibilityScope.AnimatedProceedButton(
    visible: Boolean,
    showHint: Boolean,
    onProceed: () -> Unit,
) {
    // idle is the inverse of visible, and the hint is passed on only when visible and showHint are
    // both true.
    ProceedButton(
        idle = !visible,
        onClick = onProceed,
        label = stringResource(R.string.zf_voice_proceed),
        showHint = visible && showHint
    )
}
