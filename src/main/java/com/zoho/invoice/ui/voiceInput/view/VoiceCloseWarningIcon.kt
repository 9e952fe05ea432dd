/*
 * Draws the warning icon shown in the voice close-warning dialog: a drawable with vertical padding
 * and a fixed square size, both taken from dimension resources.
 */
package com.zoho.invoice.ui.voiceInput.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.CustomImage
import com.zoho.zsm.R

internal object VoiceCloseWarningIcon {

    @Composable
    fun content() {
        CustomImage(
            iconRes = R.drawable.ic_warning_with_circle_bg,
            modifier =
                Modifier
                    .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
                    .size(dimensionResource(R.dimen.zf_size_40dp)),
            contentDescription = stringResource(R.string.zf_voice_close_warning_title),
        )
    }
}
