/*
 * Base activity that lazily creates and holds a single Hilt activity component manager, and that
 * registers a listener in its constructor to run injection once a context exists. It routes
 * view-model creation through Hilt's factory. In onCreate it takes the saved-state holder from the
 * component manager and supplies extras when the holder is invalid; onDestroy clears that holder.
 * Calling either componentManager() or generatedComponent() first creates the manager, because
 * generatedComponent() goes through componentManager().
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_StripeTapToPayActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that the double-checked locking in componentManager() hands a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read and set by HiltActivityContextListener so that injection runs at most once per activity
     * instance.
     */
    public boolean injected = false;

    public Hilt_StripeTapToPayActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available during creation.
        addOnContextAvailableListener(new HiltActivityContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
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
        // Wraps the superclass factory, so Hilt view models get their dependencies while other
        // view models fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Application application = getApplication();
        // If the application is not a Hilt component manager, the holder is never fetched and
        // stays null; onDestroy allows for that.
        if (!(application instanceof GeneratedComponentManager)) {
            return;
        }
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder is given the default creation extras, so saved-state handles can be
        // built from them.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when onCreate returned early, so clearing is skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
