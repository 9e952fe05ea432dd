/*
 * Adapts an optional composable to a Row content slot; the RowScope is ignored.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class RowContentLambda(val content: ((Composer, Int) -> Unit)?) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Example: changed 16 masks to 16 and skips while skipping; 17 masks to 17 and runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content = this.content
            // A null content draws nothing.
            if (content != null) {
                content.invoke(composer, 0)
            }
        }
    }
}
