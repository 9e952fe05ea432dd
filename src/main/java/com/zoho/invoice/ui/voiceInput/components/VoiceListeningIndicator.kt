/*
 * Draws the listening state from the caller's flag alone and keeps no state of its own, so the
 * caller decides when the dot appears.
 */
package com.zoho.invoice.ui.voiceInput.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zoho.zsm.R

/** A small dot in the corner while the microphone is open; nothing otherwise. */
@Composable
fun VoiceListeningIndicator(isListening: Boolean) {
    // When the flag is false nothing is emitted, so the dot takes no layout space at all.
    if (isListening) {
        // The 8dp padding comes before the 10dp size, so the dot sits inside an 8dp margin.
        Box(
            Modifier
                .padding(8.dp)
                .size(10.dp)
                .background(colorResource(R.color.zf_voice_listening_mesh_2), CircleShape)
        )
    }
}
