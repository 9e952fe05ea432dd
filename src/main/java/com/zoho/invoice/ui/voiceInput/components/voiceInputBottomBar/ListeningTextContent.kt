/*
 * Draws the string for a resource id in the bodyMedium style, filling the glyphs with a
 * three-color gradient instead of a solid color.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.zsm.R
import dimens.DimensionResolver

private object ListeningTextContent {
    /**
     * textRes goes straight to stringResource, so it must be a string resource id; the
     * AnimatedContentScope receiver limits callers to AnimatedContent content.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(textRes: Int) {
        // linearGradient with no start or end runs from the top-left to the bottom-right of the
        // drawn area, so the colors shift diagonally across the text.
        TextComposables.StyledText(
            text = stringResource(textRes),
            style = MaterialTheme.typography.bodyMedium.copy(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorResource(R.color.zf_voice_listening_mesh_1),
                        colorResource(R.color.zf_voice_listening_mesh_2),
                        colorResource(R.color.zf_voice_listening_mesh_3)
                    )
                )
            ), fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp)
        )
    }
}
