/*
 * Disposable effect result that calls release() on the stored bottom sheet handle when the effect
 * leaves the composition or restarts.
 */
package com.zoho.finance.module.task.creation.ui;

import androidx.compose.runtime.DisposableEffectResult;

public final class TaskEffectDisposable implements DisposableEffectResult {
    public final components.BottomSheetState2 handle;

    public TaskEffectDisposable(components.BottomSheetState2 bottomSheetState2) {
        this.handle = bottomSheetState2;
    }

    @Override
    public final void dispose() {
        this.handle.release();
    }
}
