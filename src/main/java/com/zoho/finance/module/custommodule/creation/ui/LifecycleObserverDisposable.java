/*
 * Detaches the CustomFieldLifecycleObserver from the owner's lifecycle when the effect is
 * disposed, so it stops receiving lifecycle events once the composable leaves composition or its
 * effect keys change.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final CustomFieldLifecycleObserver sheets;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, CustomFieldLifecycleObserver sheets) {
        this.lifecycleOwner = lifecycleOwner;
        this.sheets = sheets;
    }

    @Override
	public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.sheets);
    }
}
