/*
 * Base activity that connects CustomModuleActivity to Hilt. Its constructor registers a listener
 * that injects members once a context exists. The component manager is created lazily and shared
 * by generatedComponent, and the default view-model factory is wrapped so Hilt can supply view
 * models. onCreate fetches the saved-state holder from the manager, and onDestroy clears it.
 */
package com.zoho.finance.module.custommodule.navigation;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CustomModuleActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * This stays null when the application is not a GeneratedComponentManager, because onCreate
     * only assigns it in that case.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * ContextAvailableListener checks and sets this flag so that injection runs at most once per
     * instance.
     */
    public boolean injected = false;

    public Hilt_CustomModuleActivity() {
        // Injection happens once the context is available
        addOnContextAvailableListener(new ContextAvailableListener(this, 0));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // This uses double-checked locking. The volatile field lets the unlocked first read see a
        // fully built manager, and the lock ensures that only one manager is created.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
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
        // The wrapped factory also receives the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only for a Hilt-enabled application; otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            // When the holder reports itself invalid, it is given this activity's default
            // view-model creation extras.
            if (holder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers activities whose onCreate never assigned a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
