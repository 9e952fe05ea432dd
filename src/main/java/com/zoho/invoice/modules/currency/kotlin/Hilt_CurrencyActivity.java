/*
 * Gives the currency activity a Hilt component built on first use, a Hilt view-model factory and a
 * SavedStateHandleHolder that lives as long as the activity. The constructor registers a
 * context-available listener. onCreate takes the holder from the component and, when it is
 * invalid, gives it this activity's creation extras. onDestroy clears the holder.
 */
package com.zoho.invoice.modules.currency.kotlin;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.currency.hilt.CurrencyActivityContextListener;

import com.zoho.invoice.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base for the currency activity; builds the activity component lazily and keeps
 * the saved-state holder for view models.
 */
public abstract class Hilt_CurrencyActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;

    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_CurrencyActivity() {
        // ComponentActivity calls context-available listeners during its onCreate, so registering
        // the listener in the constructor puts it in place in time.
        addOnContextAvailableListener(new CurrencyActivityContextListener(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field makes an unlocked read see a fully built
        // manager, and the lock ensures at most one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so @HiltViewModel classes are built through the
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The holder is taken only when the application hosts a Hilt component. Otherwise it stays
        // null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // An invalid holder receives the default creation extras, from which view models'
            // SavedStateHandle can be built for this activity.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when onCreate did not set up the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
