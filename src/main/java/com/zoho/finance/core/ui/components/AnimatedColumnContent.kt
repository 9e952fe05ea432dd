/*
 * Draws a column with an optional styled text and, below it, an AnimatedVisibility slot padded by
 * the zf_size_5dp dimension. The font size comes from the zf_core_text_20sp dimension, converted
 * to sp. The constructor stores the modifier, alignment and text, and invoke() emits the UI from a
 * composable context. The slot's enter and exit each combine a vertical slide with a clip resize,
 * joined by plus.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.zoho.zsm.R

class AnimatedColumnContent(
    private val modifier: Modifier,
    private val horizontalAlignment: Alignment.Horizontal,
    private val text: String?
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = modifier,
            horizontalAlignment = horizontalAlignment
        ) {
            TextComposables.styledText(
                text = text,
                fontSize = SpResources.dimenToSp(R.dimen.zf_core_text_20sp)
            )

            // Enter starts the content shifted down by half its own height while the clip grows
            // upward from the bottom edge, both running together; a 40px tall child starts 20px
            // lower.
            val enterTransition = slideInVertically(
                initialOffsetY = { it / 2 }
            )
                .plus(
                    expandVertically(
                        expandFrom = Alignment.Bottom
                    )
                )

            // Exit mirrors enter: the content slides down by half its height while the clip
            // shrinks toward the bottom, so it leaves the way it came.
            val exitTransition = slideOutVertically(
                targetOffsetY = { it / 2 }
            )
                .plus(
                    shrinkVertically(
                        shrinkTowards = Alignment.Bottom
                    )
                )
            AnimatedVisibility(
                visible = false,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_5dp)),
                enter = enterTransition,
                exit = exitTransition
            ) {
                TextComposables.text(text = "")
            }
        }
    }
}
