package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The close icon of a [BottomSheet]'s header: the caller's own icon when it gives one, else the
 * sheet's [CloseIcon]. A sheet opened part way is hidden with its animation before
 * [onCloseBottomSheet] runs; a full-height sheet closes at once.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun DialogCancelClickListener(
    closeIcon: (@Composable BoxScope.() -> Unit)?,
    fullHeight: Boolean,
    coroutineScope: CoroutineScope,
    modalBottomSheetState: SheetState,
    onCloseBottomSheet: () -> Unit,
): @Composable BoxScope.() -> Unit = {
    if (closeIcon != null) {
        closeIcon()
    } else {
        CloseIcon(onCloseClick = {
            if (fullHeight) {
                onCloseBottomSheet()
            } else {
                coroutineScope.launch { modalBottomSheetState.hide() }.invokeOnCompletion { onCloseBottomSheet() }
            }
        })
    }
}
