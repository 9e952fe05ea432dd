/*
 * Draws a 32dp circular send button holding SendIconContent, clickable and black only while the
 * text has non-whitespace content.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

private class SendButtonContent(val text: String, val onSend: () -> Unit) {
    @Composable
    operator fun invoke() {
        // Text of only spaces counts as blank, so "  " leaves the button disabled on the card
        // border color, the same as empty text.
        val enabled = text.isNotBlank()
        val bgColor =
            if (text.isNotBlank()) colorResource(R.color.black) else colorResource(R.color.zf_voice_card_border)
        // clip comes before background so the fill is cut to the circle.
        IconButton(
            onClick = onSend, modifier = Modifier
                .clip(CircleShape)
                .background(bgColor)
                .size(dimensionResource(R.dimen.zb_dimen_32dp)),
            enabled = enabled, content = { SendIconContent() }
        )
    }
}
