/*
 * Releases the held BottomSheetState2 when the surrounding DisposableEffect is disposed, which
 * Compose does when the effect leaves composition or its keys change.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.DisposableEffectResult;

import components.BottomSheetState2;

public final class DisposableComponentEffect implements DisposableEffectResult {
    public final BottomSheetState2 bottomSheetState;

    public DisposableComponentEffect(BottomSheetState2 bottomSheetState2) {
        this.bottomSheetState = bottomSheetState2;
    }

    @Override
	public final void dispose() {
        this.bottomSheetState.release();
    }
}
