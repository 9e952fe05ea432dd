/*
 * Wraps a click action in a debounced back button, keeping both the action and its last-click time
 * remembered across recompositions.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import kotlin.jvm.internal.Ref

class ClickHandlerLambda(
    private val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 11 and comparing to 2 means no relevant input changed; with a skipping
        // composer the group is left as it was.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }

    private val content: @Composable () -> Unit = {
            val clickAction = remember(onClick) { { onClick() } }
            // Holds the time of the last handled click for the wrapped action
            val lastClickTime = remember { Ref.LongRef() }
            backButton(DebouncedClick(lastClickTime, clickAction), null)
    }
}
