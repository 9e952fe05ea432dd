/*
 * Removes the ViewModelStopObserver from the owner's lifecycle on disposal, ending its lifecycle
 * callbacks; it uses the owner and observer given to the constructor, so these must be the pair
 * that was registered.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverRegistration implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final ViewModelStopObserver observer;

    public LifecycleObserverRegistration(LifecycleOwner lifecycleOwner, ViewModelStopObserver viewModelStopObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = viewModelStopObserver;
    }

    @Override
	public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
