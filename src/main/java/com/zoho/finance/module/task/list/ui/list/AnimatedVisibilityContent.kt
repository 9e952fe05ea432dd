/*
 * Shows or hides the wrapped content with an 800 ms slide and fade, driven by a shared boolean
 * state. Reading isVisible.value during composition means a change made elsewhere recomposes this
 * and starts the animation.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class AnimatedVisibilityContent(
    private val isVisible: MutableState<Boolean>,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Enter and exit each join a vertical slide with a fade on the same 800 ms tween, so both
        // parts run in step; the slide offsets come from SlideInOffset and SlideOutOffset.
        AnimatedVisibility(
            visible = isVisible.value,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 800),
                initialOffsetY = SlideInOffset.slideIn
            ) + fadeIn(animationSpec = tween(durationMillis = 800)),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 800),
                targetOffsetY = SlideOutOffset.slideOut
            ) + fadeOut(animationSpec = tween(durationMillis = 800)),
            content = { content() }
        )
    }
}
