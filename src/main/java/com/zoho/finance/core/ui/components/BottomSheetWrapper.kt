/*
 * Holds every argument of one FilterAppBar.CustomBottomSheet call, so that the call can be
 * replayed later as a (Composer, Int) -> Unit. Build it with the same values the first call
 * received. Invoking it then repeats that call with the composer it is given.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Restart lambda that calls [FilterAppBar.CustomBottomSheet] again with the captured arguments.
 */
class BottomSheetWrapper(
    val modifier: Modifier,
    val title: String,
    val isDismissible: Boolean,
    val onCloseBottomSheet: () -> Unit,
    val isFullScreen: Boolean,
    val backgroundColor: Color,
    val windowInsets: WindowInsets,
    val showDragHandle: Boolean,
    val onDismissRequest: () -> Unit,
    val bottomSheetContent: @Composable () -> Unit,
    val changed: Int,
    val defaultsFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is never read. The captured changed mask gets bit 0 set before
     * updateChangedFlags, so a captured 6 goes in as 7. defaultsFlags passes through as captured.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        FilterAppBar.CustomBottomSheet(
            modifier, title, isDismissible, onCloseBottomSheet, isFullScreen, backgroundColor,
            windowInsets, showDragHandle, onDismissRequest, bottomSheetContent, composer,
            updateChangedFlags(changed or 1), defaultsFlags
        )
    }
}
