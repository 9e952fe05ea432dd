package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

/** A round badge holding a name's [initials] (InitialsAvatarContent replays it); null colours keep the theme's. */
@Composable
fun InitialsAvatar(modifier: Modifier, initials: String, backgroundColor: Color?, textColor: Color?) {
    Box(
        modifier = modifier.clip(CircleShape).background(backgroundColor ?: Color.Unspecified),
        contentAlignment = Alignment.Center
    ) {
        Text(text = initials, color = textColor ?: Color.Unspecified)
    }
}

/** A tappable area cut to [shape] (ShapedClickableRecomposer replays it); taps reach [onClick] only while [enabled]. */
@Composable
fun ShapedClickable(modifier: Modifier, enabled: Boolean, shape: RoundedCornerShape, onClick: () -> Unit) {
    Box(modifier = modifier.clip(shape).clickable(enabled = enabled, onClick = onClick))
}
