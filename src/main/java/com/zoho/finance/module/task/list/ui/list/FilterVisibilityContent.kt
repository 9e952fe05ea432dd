/*
 * Composable that shows the title text while isVisible holds true and animates it away when the
 * flag turns false.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment

class FilterVisibilityContent(val isVisible: MutableState<Boolean>, val title: String) {
    @Composable
    operator fun invoke() {
        // Reading isVisible.value here makes this recompose on change; only the exit is
        // customised, a 500 ms shrink toward the start edge combined with a fade-out, so appearing
        // uses the default animation.
        AnimatedVisibility(visible = isVisible.value, exit = shrinkHorizontally(
            animationSpec = tween(
                durationMillis = 500,
                easing = FastOutSlowInEasing
            ),
            shrinkTowards = Alignment.Start
        ) + fadeOut(
            animationSpec = tween(
                durationMillis = 500,
                easing = FastOutSlowInEasing
            )
        )
        ) {
            animatedTextContent(title)(this)
        }
    }
}
