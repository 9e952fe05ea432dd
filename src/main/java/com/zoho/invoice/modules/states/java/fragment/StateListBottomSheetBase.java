/*
 * Connects the state-list bottom sheet to Hilt. It lazily builds one FragmentComponentManager,
 * wraps the fragment's context so lookups go through that component, and sends ViewModel creation
 * through Hilt's fragment factory. Both onAttach overloads call initContextWrapper before they
 * touch the component. The injected flag limits the component lookup to the first attach.
 * getContext and onGetLayoutInflater hand out the wrapped context rather than the raw one.
 */
package com.zoho.invoice.modules.states.java.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StateListBottomSheetBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContextWrapper and reused afterwards by getContext and by the activity
     * check in onAttach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built instance
     * published by another thread.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Read from the host context in initContextWrapper. When true, getContext returns the wrapper
     * even after the fragment's own context is gone.
     */
    public boolean disableGetContextFix = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            StateListBottomSheetEntryPoint entryPoint = (StateListBottomSheetEntryPoint) generatedComponent();
            StateListBottomSheet sheet = UnsafeCasts.<StateListBottomSheet>unsafeCast(this);
            entryPoint.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, its activity must be the one now attaching. Reattaching to
        // a different activity fails with the quoted message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            StateListBottomSheetEntryPoint entryPoint = (StateListBottomSheetEntryPoint) generatedComponent();
            StateListBottomSheet sheet = UnsafeCasts.<StateListBottomSheet>unsafeCast(this);
            entryPoint.getClass();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check stops two
        // threads that both saw null from creating two managers.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    @Override
    public final Context getContext() {
        // With no fragment context and the fix enabled, this returns null rather than a wrapper
        // around a detached context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that views it inflates get a context wrapped with this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
