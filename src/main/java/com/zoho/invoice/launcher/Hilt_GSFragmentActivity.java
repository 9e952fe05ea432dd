/*
 * A base activity that connects GSFragmentActivity to Hilt. Its constructor registers the
 * injection listener, it builds the activity component manager lazily, and it routes ViewModel
 * creation through Hilt's factories. onCreate obtains a SavedStateHandleHolder, and onDestroy
 * clears it. The injected flag is shared with ActivityContextListener to prevent repeated
 * injection.
 */
package com.zoho.invoice.launcher;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.activities.ZFGSFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_GSFragmentActivity extends ZFGSFragmentActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_GSFragmentActivity() {
        // Registering in the constructor means injection runs when ComponentActivity dispatches
        // context availability during super.onCreate, before subclass code uses injected members.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt ViewModels receive their dependencies, while
        // other ViewModels fall back to the activity's own factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // This is double-checked locking. The volatile field lets the unlocked read see a fully
        // built manager, and the lock ensures that only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a Hilt component manager, this block is skipped and
        // savedStateHandleHolder stays null; the null check in onDestroy covers that case.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder2 = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder2;
            // A holder that reports itself invalid is given the activity's default ViewModel
            // creation extras.
            if (savedStateHandleHolder2.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder2 = this.savedStateHandleHolder;
        if (savedStateHandleHolder2 != null) {
            savedStateHandleHolder2.clear();
        }
    }
}
