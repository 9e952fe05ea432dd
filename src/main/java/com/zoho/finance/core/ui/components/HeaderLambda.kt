/*
 * Holds the arguments of one FilterAppBar.BottomSheetHeader call and replays that call with a new
 * composer when invoked as a (Composer, Int) -> Unit.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment

/**
 * Restart lambda that calls [FilterAppBar.BottomSheetHeader] again with the captured arguments.
 */
class HeaderLambda(
    val headerText: String,
    val alignment: Alignment,
    val paddingStart: Long,
    val paddingEnd: Long,
    val onCloseClick: SheetCloseHandler,
    val showCloseButton: Boolean,
    val onAction: (() -> Unit)?,
    val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is ignored. Only the captured changed mask is passed on, with bit 0 set, so
     * 4 becomes 5.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        FilterAppBar.BottomSheetHeader(
            headerText, alignment, paddingStart, paddingEnd, onCloseClick, showCloseButton,
            onAction, composer, updateChangedFlags(changed or 1)
        )
    }
}
