/*
 * Gives the e-way bill creation activity its Hilt activity component, created lazily once per
 * instance. Hilt's activity factory wraps the default one, so the e-way bill view models are built
 * with their dependencies. onCreate passes the creation extras to the component's saved state
 * holder when it lacks them, and onDestroy clears it. Injection is a single entry-point lookup on
 * the first context-available callback.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity;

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

/**
 * Base that gives CreateEWayBillActivity its Hilt component, so its Hilt view models get their dependencies;
 * injection runs once, when a context is available.
 */
public abstract class Hilt_CreateEWayBillActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile makes the lazily built manager visible to every thread once it has been assigned
     * inside the lock.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock = new Object();
    /**
     * Flips on the first context-available callback, so the lookup runs once per instance.
     */
    public boolean injected = false;

    public Hilt_CreateEWayBillActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                // Asking for the component builds it. The member-less entry point needs no call
                // beyond getClass.
                EWayBillsActivityEntryPoint entryPoint = (EWayBillsActivityEntryPoint) generatedComponent();
                entryPoint.getClass();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: locking happens only while the manager is still missing, and the inner
        // check keeps creation to one instance.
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
        // Falls back to the wrapped default factory for view models Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a Hilt application supplies the holder; otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Creation extras are attached only to a holder that has none yet.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate found no Hilt application.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
