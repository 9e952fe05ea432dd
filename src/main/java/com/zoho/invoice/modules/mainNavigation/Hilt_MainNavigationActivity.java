/*
 * Gives MainNavigationActivity its Hilt activity component. componentManager creates one
 * ActivityComponentManager on first use, and generatedComponent reads the component from it. The
 * view model factory is wrapped by Hilt's activity factory. The SavedStateHandleHolder is set up
 * in onCreate and cleared in onDestroy.
 */
package com.zoho.invoice.modules.mainNavigation;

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
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that gives MainNavigationActivity its Hilt component, so the fragments it hosts (home,
 * dashboard, lists) get their Hilt view models; injection runs once, when a context is available.
 */
public abstract class Hilt_MainNavigationActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * This field is volatile so that the double-checked creation in componentManager publishes a
     * fully built manager to other threads.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards the first creation of activityComponentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set inside the listener, so its body runs only once per instance.
     */
    public boolean injected = false;

    public Hilt_MainNavigationActivity() {
        // Registered in the constructor, so the listener is in place before onCreate dispatches
        // context availability.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                MainNavigationEntryPoint entryPoint = (MainNavigationEntryPoint) generatedComponent();
                MainNavigationActivity activity = (MainNavigationActivity) UnsafeCasts.unsafeCast(this);
                entryPoint.getClass();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from creating two managers.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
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
        // Hilt's factory builds the view models it knows about and falls back to the default
        // factory for all others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first, and the holder is read only after it.
        super.onCreate(savedInstanceState);
        // The saved-state holders back the SavedStateHandle of the screen's view models; they
        // exist only when the application hosts a Hilt component.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras, from which its
            // SavedStateHandle is built.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when the application is not a GeneratedComponentManager, because
        // onCreate then skips setting it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
