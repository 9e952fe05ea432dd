/*
 * Abstract Hilt base for the template viewer activity. It creates one ActivityComponentManager on
 * first use and exposes its generated component and a Hilt-aware ViewModel factory. During
 * onCreate it attaches a SavedStateHandleHolder when the application is a
 * GeneratedComponentManager. The holder is cleared again in onDestroy.
 */
package com.zoho.invoice.modules.settings.templates;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.contextlisteners.ActivityContextListener;

import com.zoho.invoice.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ZITemplateViewerActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * The field is volatile so that the unlocked null check in componentManager sees a manager
     * fully built by another thread.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ZITemplateViewerActivity() {
        // Injection is hooked to the moment a context becomes available, which happens before
        // onCreate runs.
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second check under the lock stops two threads that both saw
        // null from each building a manager.
        if (this.activityComponentManager == null) {
            final Object lockObject = this.lock;
            synchronized (lockObject) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped, not replaced, so ViewModels without Hilt bindings can
        // still be created through it.
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = this.getApplication();
        boolean hasComponentManager = application instanceof GeneratedComponentManager;
        // When the application is not a GeneratedComponentManager, the holder stays null, which is
        // why onDestroy checks for null.
        if (hasComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid, so a holder that already has them
            // keeps its state.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
