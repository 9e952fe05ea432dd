/*
 * Hilt plumbing beneath OtherDetailsFragment, following the same steps as the details base: build
 * a context wrapper, lazily create the component manager, then inject once through
 * OtherDetailsEntryPoint. Either onAttach overload may run first; the injected flag makes the
 * other one skip injection. Context, layout inflation and the default view model factory are all
 * routed through Hilt-wrapped objects tied to this fragment's component.
 */
package com.zoho.invoice.modules.transactions.common.details;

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

public abstract class OtherDetailsFragmentHiltBase extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Captured with the wrapper on first creation; when false, a detached fragment's getContext
     * yields null instead of the cached wrapper.
     */
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager hiltComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before the inject call so the second onAttach overload does not inject again.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            OtherDetailsEntryPoint entryPoint = ((OtherDetailsEntryPoint) generatedComponent());
            entryPoint.inject(UnsafeCasts.<OtherDetailsFragment>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if the fragment comes back attached to another activity, since the wrapper created
        // earlier still refers to the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            OtherDetailsEntryPoint entryPoint = ((OtherDetailsEntryPoint) generatedComponent());
            entryPoint.inject(UnsafeCasts.<OtherDetailsFragment>unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked outside and inside the lock, so after the first creation no lock is taken and
        // concurrent callers still end up sharing one manager.
        if (hiltComponentManager == null) {
            synchronized (componentManagerLock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return hiltComponentManager;
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later attaches reuse it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // For example, detached with the fix enabled gives null, while detached with it disabled
        // returns the wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt-wrapped context so inflated views can reach this
        // fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
