package com.finance.attachments.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object AttachmentLocals {
    /**
     * Defaults to null, so readers must handle a missing provider.
     */
    val LocalAttachmentsState: ProvidableCompositionLocal<OrientationType?> =
        compositionLocalOf { null }
}
