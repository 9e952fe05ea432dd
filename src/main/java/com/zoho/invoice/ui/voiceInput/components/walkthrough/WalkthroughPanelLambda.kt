/*
 * One composable function object serves two unrelated panels: variant picks the renderer, flag
 * passes straight through, and the untyped target and extra are cast to whatever that renderer
 * expects.
 */
package com.zoho.invoice.ui.voiceInput.components.walkthrough

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import com.zoho.invoice.ui.voiceInput.DownloadState
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.ui.DomainSection

class WalkthroughPanelLambda(
    val target: Any,
    val flag: Boolean,
    val extra: Any,
    val variant: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // variant 0 renders the download progress, any other value the sender e-mail domain section
        when (variant) {
            // Here target must be a DownloadState and extra a Shape, otherwise the cast throws
            // ClassCastException during composition.
            0 -> DownloadProgressBar(target as DownloadState, flag, extra as Shape)
            else -> DomainSection(target as SenderEmailPreferenceDomainType, flag, extra as () -> Unit)
        }
    }
}
