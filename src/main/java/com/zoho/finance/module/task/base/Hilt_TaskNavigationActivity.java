/*
 * Base activity that wires Hilt injection into the task navigation screen. The constructor
 * registers a TaskNavigationInjector to run once a context is available. componentManager() lazily
 * builds one shared ActivityComponentManager, and generatedComponent() and onCreate both go
 * through it. onCreate stores the manager's SavedStateHandleHolder, and onDestroy clears that same
 * holder, so the two lifecycle calls bracket its use.
 */
package com.zoho.finance.module.task.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.task.ui.TaskNavigationInjector;

public abstract class Hilt_TaskNavigationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager() sees a manager that another
     * thread has fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_TaskNavigationActivity() {
        addOnContextAvailableListener(new TaskNavigationInjector(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from creating two managers.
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application hosts the Hilt component; otherwise
        // savedStateHandleHolder stays null, and onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder is seeded with this activity's default view-model creation extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
