/*
 * Hilt base for the list-filter bottom sheet. It lazily creates one FragmentComponentManager,
 * wraps the host context in a Hilt context, and runs the injection step once when the fragment
 * first attaches. getContext, the layout inflater and the default ViewModel factory are all routed
 * through Hilt's wrappers so that code running in the fragment sees the component.
 * ensureContextWrapper must run after attach, because it reads the host context from the
 * superclass.
 */
package com.zoho.modules.listFilters.kotlin.bottomSheetFragment;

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

public abstract class ListFilterBottomSheetHiltBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Hilt context wrapper, built once from the host context and kept for later getContext calls.
     */
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * This field is volatile so that the unlocked first check in componentManager sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    /**
     * The injected flag guards the injection step, since both onAttach overloads may run for a
     * single attach.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ListFiltersBottomSheetEntryPoint injector = (ListFiltersBottomSheetEntryPoint) generatedComponent();
            ListFilterBottomSheet listFilterBottomSheet = (ListFilterBottomSheet) UnsafeCasts.unsafeCast(this);
            // The entry point is fetched from the component, and getClass() throws if it is null.
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Once a wrapper exists, its activity must be the one now attaching. Reattaching to a
        // different activity throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ListFiltersBottomSheetEntryPoint injector = (ListFiltersBottomSheetEntryPoint) generatedComponent();
            ListFilterBottomSheet listFilterBottomSheet = (ListFilterBottomSheet) UnsafeCasts.unsafeCast(this);
            injector.getClass();
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the common path skips the lock, and the second check inside
        // stops two threads from each creating a manager.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    public final void ensureContextWrapper() {
        // The wrapper and the context-fix flag are set together and only once, so later calls
        // reuse the first host context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When there is no host context and the fix is enabled, this returns null. When the fix is
        // disabled, the cached wrapper is returned even after detach, or one is built from the
        // current host context.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory, and that factory serves as
        // the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a Hilt wrapper, so views inflated through it get a context
        // tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
