/*
 * Shows or hides content with an animation driven by visibleState. On true the content slides up
 * from below while fading in; on false it slides down and fades out.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

class SlideFadeVisibilityContent(
    val visibleState: MutableState<Boolean>,
    val content: ComposableLambda,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AnimatedVisibility(
            visible = visibleState.value,
            enter = slideInVertically(animationSpec = tween(800)) { it } + fadeIn(animationSpec = tween(800)),
            exit = slideOutVertically(animationSpec = tween(800)) { it } + fadeOut(animationSpec = tween(800)),
            content = { content.invoke(currentComposer, 0) },
        )
    }
}
