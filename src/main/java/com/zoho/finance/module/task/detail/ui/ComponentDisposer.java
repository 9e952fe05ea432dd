/*
 * Disposal handle for a Compose DisposableEffect: when the effect leaves composition or its keys
 * change, dispose() calls release() on the held bottom sheet state.
 */
package com.zoho.finance.module.task.detail.ui;

import androidx.compose.runtime.DisposableEffectResult;

import components.BottomSheetState2;

public final class ComponentDisposer implements DisposableEffectResult {

    public final BottomSheetState2 sheetState;

    public ComponentDisposer(BottomSheetState2 sheetState) {
        this.sheetState = sheetState;
    }

    @Override
    public final void dispose() {
        this.sheetState.release();
    }
}
