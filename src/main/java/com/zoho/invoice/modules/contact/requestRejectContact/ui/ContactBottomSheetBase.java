/*
 * Builds the fragment's Hilt component on first use and hands out contexts wrapped around it. Each
 * attach creates the wrapper once from the host context. getContext and onGetLayoutInflater then
 * return wrapped contexts, so views and lookups reach the component. A retained fragment that is
 * reattached to a different activity is rejected.
 */
package com.zoho.invoice.modules.contact.requestRejectContact.ui;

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
 * Hilt base of RequestRejectContactBottomSheet: its context and inflater are wrapped so that
 * fragment-scoped bindings resolve, and its view models come from Hilt's factory. The sheet has no
 * injected members, so nothing is injected on attach.
 */
public abstract class ContactBottomSheetBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
     * after the fragment's own context is null.
     */
    public boolean contextWrapperNeedsFragmentLifecycleAdmission = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injected = true;
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        boolean attachedToSameActivity = true;
        // A second attach passes only if the existing wrapper leads back to the same activity;
        // otherwise the precondition check fails with the message below.
        if (contextWrapper2 != null && FragmentComponentManager.findActivity(contextWrapper2) != activity) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        this.injected = true;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures at most one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and reused on later attaches, so it stays tied to the first
        // host context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperNeedsFragmentLifecycleAdmission = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, null is returned just as the plain fragment
        // would return it, instead of a wrapper.
        if (super.getContext() == null && !this.contextWrapperNeedsFragmentLifecycleAdmission) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so @HiltViewModel classes are built through the
        // component and other view models fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper around itself, so inflated views reach the
        // fragment component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
