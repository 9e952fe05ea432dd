/*
 * Draws a 44dp circular keyboard button, a bordered and filled circle with a centered 22dp
 * keyboard icon, clickable while enabled.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

/**
 * enabled only gates clicks; colors, border and icon are the same either way, so a disabled button
 * looks unchanged.
 */
@Composable
fun KeyboardButton(
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier
) {
    // The caller's modifier comes before size, so outer modifiers such as padding(8.dp) wrap the
    // 44dp circle and give a 60dp footprint; clip comes before background, border and clickable so
    // the fill and the press indication stay circular.
    Box(
        modifier = modifier
            .size(dimensionResource(R.dimen.zb_dimen_44dp))
            .clip(CircleShape)
            .background(colorResource(R.color.zf_voice_keyboard_btn_bg))
            .border(dimensionResource(R.dimen.zb_dimen_1dp), colorResource(R.color.zf_voice_card_border), CircleShape)
            .clickable(enabled = enabled, onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.voice_to_invoice_keyboard),
            contentDescription = stringResource(R.string.zf_voice_cd_keyboard),
            modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_22dp)),
            tint = colorResource(R.color.zf_voice_keyboard_btn)
        )
    }
}
