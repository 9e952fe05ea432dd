/*
 * Gives VoiceInputActivity its Hilt activity component and member injection. The constructor
 * registers a context listener that injects once. The component manager is created lazily under a
 * lock and is shared by injection, generatedComponent and the saved-state holder. onCreate primes
 * the SavedStateHandleHolder with default creation extras when it is invalid, and onDestroy clears
 * it.
 */
package com.zoho.invoice.ui.voiceInput.view;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

// Hilt base of VoiceInputActivity: holds the activity component and injects once the context is available.
public abstract class Hilt_VoiceInputActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked read outside the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the context listener before it injects, so injection runs at most once per instance.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Registered in the constructor so the listener is in place before the context becomes
     * available.
     */
    public Hilt_VoiceInputActivity() {
        addOnContextAvailableListener(new VoiceInputActivityContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so two threads racing here create only one
                // manager.
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default so injected view models can be built.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is taken only when the application hosts Hilt components; otherwise it stays
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped the Hilt branch, so clearing is guarded.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
