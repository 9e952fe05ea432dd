/*
 * Hooks Hilt dependency injection into the tax registration activity. The constructor registers a
 * listener that runs once a context is available. componentManager creates a single
 * ActivityComponentManager on first use and returns that same instance to every later caller, and
 * generatedComponent reads from it. The default view-model factory is wrapped so Hilt can supply
 * view models. onCreate keeps the component manager's saved-state holder and onDestroy clears it,
 * so subclasses overriding onCreate must call super.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.activity;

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

import injection.TaxRegistrationInjectionListener;

public abstract class Hilt_TaxRegistrationActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread passing the unlocked null check in componentManager sees a fully
     * built manager, not a partly published one.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_TaxRegistrationActivity() {
        addOnContextAvailableListener(new TaxRegistrationInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            // The second null check under the lock means that two threads racing past the first
            // check still create only one manager.
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is only stored when the application exposes a generated component; otherwise
        // savedStateHandleHolder stays null, which is why onDestroy checks it before clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            // Extras are only set on an invalid holder, so a valid holder keeps the extras it
            // already has.
            if (holder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
