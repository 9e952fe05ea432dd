/*
 * Holds the subscription activity's component manager, which is created once under a lock and then
 * shared by every later call. The Hilt view-model factory wraps the activity's own default
 * factory. onCreate ties a saved-state holder to the view-model creation extras, and onDestroy
 * clears that holder.
 */
package com.zoho.invoice.settings.subscription2.activities;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base giving the in-app subscription screen its Hilt component, so its view model is built by the
 * Hilt view-model factory (with the repository and preferences it takes). The activity's entry
 * point (SubscriptionActivityEntryPoint) injects no members.
 */
public abstract class Hilt_NewSubscriptionActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile together with the lock, so a thread that reads the manager outside the lock sees
     * one that is fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, keeps two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that holds a component manager sets up the holder. Otherwise
        // savedStateHandleHolder stays null, and onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras, so saved-state handles can
            // still be made for view models.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the setup.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
