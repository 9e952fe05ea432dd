/*
 * Unregisters a VoiceInputLifecycleObserver from its LifecycleOwner when Compose disposes this
 * effect result, which happens when the effect leaves composition or restarts on changed keys.
 */
package com.zoho.invoice.ui.voiceInput.screens;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner owner;
    public final VoiceInputLifecycleObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner owner, VoiceInputLifecycleObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Uses the owner captured at construction, so removal hits the same lifecycle even if a
        // later composition sees another owner.
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
