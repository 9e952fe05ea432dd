/*
 * Wraps a white styled text in AnimatedVisibility driven by a MutableState the caller owns, so
 * changing visible.value elsewhere recomposes this and animates the text in or out. Only exit is
 * customized; enter keeps the library default.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource

import com.zoho.zsm.R

class AnimatedHorizontalVisibility(
    private val visible: MutableState<Boolean>,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        AnimatedVisibility(
            visible = visible.value,
            exit = shrinkHorizontally(
                animationSpec = tween(
                    durationMillis = 500,
                    easing = FastOutSlowInEasing
                ),
                shrinkTowards = Alignment.Start
            )
                .plus(
                    fadeOut(
                        animationSpec = tween(
                            durationMillis = 500,
                            easing = FastOutSlowInEasing
                        )
                    )
                )
        ) {
            TextComposables.styledText(
                text = text,
                color = colorResource(R.color.zf_core_white)
            )
        }
    }
}
