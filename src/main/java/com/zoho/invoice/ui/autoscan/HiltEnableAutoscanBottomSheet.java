/*
 * Hilt base for the enable-autoscan bottom sheet fragment: it supplies a context wrapper tied to
 * the fragment component, a lazily built component manager, a Hilt view-model factory and an
 * inflater using the wrapped context. The wrapper is made on first attach or getContext call and
 * reused, and both onAttach overloads share the injected flag so the entry-point step runs once
 * per instance.
 */
package com.zoho.invoice.ui.autoscan;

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

public abstract class HiltEnableAutoscanBottomSheet extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once from the host context and never cleared here, which is why onAttach(Activity)
     * rejects a different activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in componentManager() hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;

    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    /**
     * Idempotent: fields are set only while contextWrapper is null, and super.getContext() is used
     * so this never recurses into the overridden getContext.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check under the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When the host context is gone this normally returns null; with the fix disabled it still
        // returns the wrapper, possibly one created earlier.
        if (super.getContext() != null || this.disableGetContextFix) {
            initializeComponentContext();
            return this.contextWrapper;
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Fragment.onAttach(Context) also calls the Activity overload when there is a host
        // activity, so this flag keeps the entry-point step to one run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        EnableAutoscanBSEntryPoint entryPoint = (EnableAutoscanBSEntryPoint) generatedComponent();
        EnableAutoscanBS bottomSheet = (EnableAutoscanBS) UnsafeCasts.unsafeCast(this);
        // Throws NullPointerException if the cast component is null.
        entryPoint.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A first attach has no wrapper yet and passes; a later attach to another activity makes
        // checkState throw, since the kept wrapper points at the old one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        EnableAutoscanBSEntryPoint entryPoint = (EnableAutoscanBSEntryPoint) generatedComponent();
        EnableAutoscanBS bottomSheet = (EnableAutoscanBS) UnsafeCasts.unsafeCast(this);
        entryPoint.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapped context so views inflated for this fragment resolve
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
