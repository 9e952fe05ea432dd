package com.finance.attachments.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object AttachmentLocals {
    /**
     * Defaults to the usual section (AttachmentStateDefault) when no screen provides a config.
     */
    @JvmField
    val LocalAttachmentsState: ProvidableCompositionLocal<AttachmentConfig> =
        compositionLocalOf { AttachmentStateDefault.instance }
}
