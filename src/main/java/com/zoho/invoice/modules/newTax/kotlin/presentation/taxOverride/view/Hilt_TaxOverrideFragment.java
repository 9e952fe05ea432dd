/*
 * Connects the tax override sheet to its Hilt fragment component. On the first attach it wraps the
 * host context in a component-aware wrapper and looks the component up as a TaxOverrideEntryPoint.
 * It then hands out that wrapper from getContext, a Hilt-aware view model factory and a layout
 * inflater bound to the component. The component manager is created lazily under a lock, and the
 * wrapper is built once and then reused.
 */
package com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view;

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

/**
 * Base that wires the tax override sheet (TaxOverrideFragment) into its Hilt component and wraps its context, so its Hilt view
 * models get their dependencies.
 */
public abstract class Hilt_TaxOverrideFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContextWrapper and returned by getContext from then on; the Activity
     * overload of onAttach checks that a later attach belongs to the same activity.
     */
    public ContextWrapper componentContext;
    /**
     * Read at the same time as the wrapper. When true, getContext keeps returning the wrapper even
     * after the fragment has lost its host context.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager from
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run for one attach, so this flag keeps the component lookup to
     * the first of them.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TaxOverrideEntryPoint entryPoint = (TaxOverrideEntryPoint) generatedComponent();
            // The cast fails if the component does not implement TaxOverrideEntryPoint; that
            // interface has no accessors, so nothing more is read from it.
            entryPoint.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper that already exists must come from this same activity; a fragment reattached
        // to a different activity would otherwise keep a context around the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            TaxOverrideEntryPoint entryPoint = (TaxOverrideEntryPoint) generatedComponent();
            entryPoint.getClass();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                 // Checked again under the lock so that two threads racing past the first check
                 // create only one manager.
                 if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached (the host context is null), the fragment returns null like a plain
        // fragment unless the context fix is disabled.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models such as the one from viewModels() get
        // their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a component-aware wrapper, so views inflated for the sheet
        // can reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
