/*
 * Hilt plumbing for ListFragment. It wraps the host context so Hilt can resolve bindings, builds
 * the fragment component manager lazily and injects through ListFragmentEntryPoint. Both onAttach
 * overloads run the same steps, and the injected flag lets only the first of them inject.
 * getContext, the layout inflater and the default view model factory all go through Hilt's
 * wrappers.
 */
package com.zoho.invoice.modules.common.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of {@link ListFragment}; injects the fragment when it is first attached.
 */
public abstract class ListFragmentBase extends com.zoho.invoice.base.BaseFragment
        implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach calls initContextWrapper; later calls keep the first wrapper.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Volatile so the double-checked creation in componentManager never hands another thread a
   * partly built manager.
   */
  public volatile FragmentComponentManager componentManagerCache;

  public final Object componentLock = new Object();

  /**
   * Set before inject runs, so a second onAttach call, of either overload, does not inject members
   * again.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initContextWrapper();
    if (!injected) {
      injected = true;
      ((ListFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<ListFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper made for one activity must not be reused with another; if the activities differ,
    // checkState throws an IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initContextWrapper();
    if (!injected) {
      injected = true;
      ((ListFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<ListFragment>unsafeCast(this));
    }
  }

  /**
   * Returns the component manager of this fragment, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from each creating one.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Creates the Hilt context wrapper once and records whether the getContext fix is disabled.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once with the wrapper; getContext relies on it to decide what a detached fragment
      // returns.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With the fix active (contextFixDisabled false), a detached fragment whose super.getContext()
    // is null gets null; with it disabled, the wrapper made earlier keeps being returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested from this fragment can be built by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater fragmentContextInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a Hilt context wrapper, so views inflated through this fragment can
    // reach its component.
    return fragmentContextInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(fragmentContextInflater, this));
  }
}
