/*
 * Stores a content function with its changed flags, so Compose can call this object later as a
 * (Composer, Int) function that reruns the wrapper.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restarts [ComposableWrappers.Content] with the captured content.
 */
class ContentLambda constructor(
    val content: Function3<Any?, Composer, Int, Unit>,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, parameters: Int) {
        // The low bit is set so the restarted call recomposes instead of skipping.
        ComposableWrappers.Content(content, composer, updateChangedFlags(changed or 1))
    }
}
