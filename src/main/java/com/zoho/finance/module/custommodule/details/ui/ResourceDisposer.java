/*
 * Disposal result that releases a bottom sheet state when the effect that produced it leaves the
 * composition or restarts.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.DisposableEffectResult;

import components.BottomSheetState2;

public final class ResourceDisposer implements DisposableEffectResult {
    public final BottomSheetState2 resource;

    public ResourceDisposer(BottomSheetState2 storage) {
        this.resource = storage;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // Runs once for each disposal; the state object is not cleared from this field afterwards.
        this.resource.release();
    }
}
