package com.zoho.finance.module.task.creation.ui;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Releases the bottom sheet state when the enclosing DisposableEffect is disposed or restarted.
 */
public final class TaskEffectDisposable2 implements DisposableEffectResult {
    public final components.BottomSheetState2 handle;

    public TaskEffectDisposable2(components.BottomSheetState2 bottomSheetState2) {
        this.handle = bottomSheetState2;
    }

    @Override
    public final void dispose() {
        this.handle.release();
    }
}
