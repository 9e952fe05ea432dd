/*
 * Gives the create account activity its Hilt activity component, created lazily once per instance.
 * It routes default view model creation through Hilt's activity factory, so Hilt view models such
 * as the form's get their dependencies. onCreate hands the component's saved state holder the
 * activity's creation extras, and onDestroy clears the holder. The context-available listener asks
 * for the component once, which builds it early in creation.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view;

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
 * Hilt base class for the create account activity; it owns the activity component and the
 * saved state holder.
 */
public abstract class Hilt_CreateAccountActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the double-checked creation in componentManager publishes a fully built manager
     * to every thread.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first context-available callback; any later callback skips the work.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_CreateAccountActivity() {
        super();
        // Context-available listeners are dispatched during ComponentActivity's onCreate, before
        // the subclass's own onCreate body runs.
        addOnContextAvailableListener(context -> {
            // The flag keeps injection to a single run; the entry point declares no inject method.
            if (!injected) {
                injected = true;
                ((ChartOfAccountsActivityEntryPoint) generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Checked outside and then inside the lock, so the manager is built once even when two
        // threads ask together. Later calls skip the lock.
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory: Hilt view models come from the component, and other view
        // models go to the wrapped default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only under a Hilt application; otherwise this is skipped and the
        // field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder2 = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder2;
            // A holder without extras gets the activity's creation extras, from which Hilt view
            // models' SavedStateHandle is built.
            if (savedStateHandleHolder2.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder, hence the check.
        SavedStateHandleHolder savedStateHandleHolder2 = this.savedStateHandleHolder;
        if (savedStateHandleHolder2 != null) {
            savedStateHandleHolder2.clear();
        }
    }
}
