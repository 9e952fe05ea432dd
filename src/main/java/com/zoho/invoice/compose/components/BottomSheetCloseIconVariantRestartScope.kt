/*
 * Replays a BottomSheetCloseIconVariant call with the stored box scope, close listener and change
 * mask, passing in the supplied composer and setting the mask's low bit through updateChangedFlags
 * first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class BottomSheetCloseIconVariantRestartScope(
    val boxScope: BoxScope,
    val onCloseClick: CloseClickListener,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        SheetComponentsKt.BottomSheetCloseIconVariant(
            boxScope,
            onCloseClick,
            composer, updateChangedFlags(changed or 1)
        )
    }
}
