/*
 * Gives the details activity its Hilt component, lazily creating the component manager on first
 * request. It wraps the default view-model factory so Hilt view models resolve through that
 * component, fetches the saved-state holder in onCreate and clears it in onDestroy. The
 * constructor's context-available listener runs the one-time entry-point step, and that listener
 * fires inside super.onCreate, before the rest of onCreate runs.
 */
package com.zoho.invoice.modules.common.details;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;
import listentry.DetailsActivityEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that gives DetailsActivity its Hilt component, so the details fragments it hosts (the
 * contact's, the item's ...) get their injection and Hilt view models; it runs once, when a
 * context is available.
 */
public abstract class Hilt_DetailsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager hands other threads a fully
     * built manager; it is null until first asked for.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Set in onCreate only when the application hosts a component and otherwise stays null, which
     * is why onDestroy checks it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards creation of activityComponentManager so that concurrent first calls build a single
     * manager.
     */
    public final Object componentLock = new Object();
    /**
     * Makes the context-available listener do its work once per instance, even if a context
     * becomes available again.
     */
    public boolean injected = false;

    public Hilt_DetailsActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                // Creates the activity component through componentManager on first use; the cast
                // requires that component to implement DetailsActivityEntryPoint.
                DetailsActivityEntryPoint entryPoint = (DetailsActivityEntryPoint) generatedComponent();
                DetailsActivity activity = (DetailsActivity) UnsafeCasts.unsafeCast(this);
                entryPoint.getClass();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists, and the second check inside
        // the lock stops two threads that both saw null from building two managers.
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
        // Wraps the factory the base activity would use, so Hilt view models are built from this
        // activity's component while others fall back to the base factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state holders back the SavedStateHandle of the screen's view models; they
        // exist only when the application hosts a Hilt component.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so a holder that
            // already has them keeps them.
            if (savedStateHandleHolder.isInvalid()) {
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
