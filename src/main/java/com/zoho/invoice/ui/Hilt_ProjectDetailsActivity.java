/*
 * Creates one ActivityComponentManager per activity on first use and exposes its generated
 * component to the listener, the view-model factory and onCreate. When the activity gets its
 * context, the listener casts the component to ProjectDetailsEntryPoint and injects the activity's
 * members, and the injected flag keeps this to a single run. onCreate hands the saved-state handle
 * holder the view-model creation extras when it is invalid, and onDestroy clears the holder.
 */
package com.zoho.invoice.ui;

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
 * Base that gives ProjectDetailsActivity its Hilt component; once a context is available it injects the
 * activity's members (the task menu helper) through ProjectDetailsEntryPoint.
 */
public abstract class Hilt_ProjectDetailsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked lock in componentManager never hands out a partly built
     * manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards only the first creation of the manager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated context-available event does not inject again.
     */
    public boolean injected = false;

    public Hilt_ProjectDetailsActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ProjectDetailsEntryPoint entryPoint = (ProjectDetailsEntryPoint) generatedComponent();
                // unsafeCast gives the entry point the concrete ProjectDetailsActivity type that
                // it injects into.
                entryPoint.inject((ProjectDetailsActivity) UnsafeCasts.unsafeCast(this));
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so concurrent first calls still create a single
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
        // Wraps the default factory, so view models requested without an explicit factory come
        // from Hilt's factory for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a generated-component application the holder stays null, and onDestroy skips the
        // clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // An invalid holder receives the default creation extras, which
                // SavedStateHandle-based view models need.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
