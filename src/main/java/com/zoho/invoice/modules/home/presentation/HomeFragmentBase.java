/*
 * Creates the fragment's component manager lazily and serves the fragment's context and layout
 * inflater wrapped around that component. onAttach builds the context wrapper and looks up the
 * entry point once; getContext and onGetLayoutInflater then use the same wrapper. The ViewModel
 * factory is also routed through the component so Hilt view models resolve.
 */
package com.zoho.invoice.modules.home.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for HomeFragment. It wraps the fragment context so that views and lookups resolve
 * through the fragment component.
 */
public abstract class HomeFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * volatile so the double-checked creation below shows a fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach so the entry point lookup is never repeated.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock so that two threads cannot both create a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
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
    public final Context getContext() {
        // Returns null while the fragment has no context, unless the context fix is disabled; in
        // that case the wrapper kept from an earlier attach is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ContextWrapper current = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity.
        if (!(current == null || FragmentComponentManager.findActivity(current) == activity)) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        // Android's onAttach(Context) also calls this overload, so the flag keeps the lookup to
        // one per attach.
        if (!this.injected) {
            this.injected = true;
            HomeFragmentEntryPoint entryPoint = (HomeFragmentEntryPoint) generatedComponent();
            HomeFragment fragment = (HomeFragment) UnsafeCasts.unsafeCast(this);
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            HomeFragmentEntryPoint entryPoint = (HomeFragmentEntryPoint) generatedComponent();
            HomeFragment fragment = (HomeFragment) UnsafeCasts.unsafeCast(this);
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper's creation.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
