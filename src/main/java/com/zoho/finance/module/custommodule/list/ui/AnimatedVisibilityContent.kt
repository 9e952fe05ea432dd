/*
 * Adapts no-argument composable content to the three-argument form used by AnimatedVisibility,
 * ignoring the scope and changed mask and calling the content with a changed mask of 0.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class AnimatedVisibilityContent(
    private val content: Function2<Composer, Int, Unit>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        content(composer, 0)
    }

}
