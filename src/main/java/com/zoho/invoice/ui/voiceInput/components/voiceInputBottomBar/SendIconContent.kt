/*
 * Draws a 14dp white up-arrow icon with a send content description; SendButtonContent places it
 * inside its 32dp circle.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

internal object SendIconContent {
    @Composable
    operator fun invoke() {
        // The tint is fixed, so the arrow stays white whether the surrounding button is enabled or
        // not.
        Icon(
            painter = painterResource(R.drawable.ic_zf_core_arrow_up),
            contentDescription = stringResource(R.string.zf_voice_cd_send),
            modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_14dp)),
            tint = colorResource(R.color.white)
        )
    }
}
