/*
 * Base bottom sheet that wires the contact-address sheet into Hilt's fragment component. On attach
 * it builds a context wrapper once and runs the entry-point lookup once per instance. It creates
 * the component manager lazily under a lock. getContext, the layout inflater and the default
 * ViewModel factory all go through that component, so views and ViewModels made by the sheet see
 * the same injection scope.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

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

public abstract class BaseBottomSheetFragment2 extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {

    /**
     * Created once by initContextWrapper and then reused for the life of the instance.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read from the host context during init; it decides what getContext returns after detach.
     */
    public boolean contextFixDisabled;

    /**
     * Volatile so the unlocked first read in componentManager sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object mComponentLock = new Object();

    /**
     * Guards the entry-point lookup so it runs once, even though both onAttach overloads may be
     * called.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The entry point is cast for this sheet's component, so a subclass that is not a
        // ContactAddressBS would fail here.
        if (!injected) {
            injected = true;
            ContactAddressBSEntryPoint entryPoint = (ContactAddressBSEntryPoint) generatedComponent();
            ContactAddressBS currentFragment = (ContactAddressBS) UnsafeCasts.unsafeCast(this);
            entryPoint.getClass();
        }
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = contextWrapper;
        // Reattaching to a different activity fails with the message shown; a null wrapper means
        // this is the first attach and passes.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ContactAddressBSEntryPoint entryPoint = (ContactAddressBSEntryPoint) generatedComponent();
            ContactAddressBS currentFragment = (ContactAddressBS) UnsafeCasts.unsafeCast(this);
            entryPoint.getClass();
        }
    }

    /**
     * Uses double-checked locking: the field is read without the lock, then read again under
     * mComponentLock before a single manager is created and stored.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        FragmentComponentManager localInstance = componentManagerInstance;
        if (localInstance == null) {
            synchronized (mComponentLock) {
                localInstance = componentManagerInstance;
                if (localInstance == null) {
                    FragmentComponentManager createdInstance = new FragmentComponentManager(this);
                    componentManagerInstance = createdInstance;
                    localInstance = componentManagerInstance;
                }
            }
        }
        return localInstance;
    }

    /**
     * Does nothing after the first call, so the wrapper and the fix flag always reflect the
     * context of the first attach.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context contextResult = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(contextResult, this);
            Context context2 = super.getContext();
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(context2);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns null when the fragment has no context and the fix is enabled. When the fix is
     * disabled, it returns the earlier wrapper even after detach.
     */
    @Override
    public final Context getContext() {
        Context contextResult = super.getContext();
        if (contextResult == null) {
            boolean disabled = contextFixDisabled;
            if (!disabled) {
                return null;
            }
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Wraps the default factory so ViewModels requested by this sheet can be built from the
     * fragment's component.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultResult = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultResult);
    }

    /**
     * Clones the inflater with a component-aware context so inflated views resolve injection
     * through this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        Context contextResult = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(contextResult);
    }

}
