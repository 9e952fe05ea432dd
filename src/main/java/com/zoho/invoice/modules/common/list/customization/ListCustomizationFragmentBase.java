/*
 * Hilt plumbing for ListCustomizationFragment. It wraps the host context for Hilt, builds the
 * fragment component manager lazily and, on first attach, casts the component to
 * ListCustomizationEntryPoint and the fragment to its subclass without injecting anything. Both
 * onAttach overloads share these steps, guarded by the injected flag. getContext, the layout
 * inflater and the default view model factory go through Hilt's wrappers.
 */
package com.zoho.invoice.modules.common.list.customization;

import android.app.Activity;
import com.zoho.invoice.base.SimpleBaseFragment;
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
 * Hilt base class of {@link ListCustomizationFragment}.
 */
public abstract class ListCustomizationFragmentBase extends SimpleBaseFragment
        implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach creates it; kept for the fragment's lifetime after that.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Volatile, paired with componentLock, so the lazily created manager is published whole to other
   * threads.
   */
  public volatile FragmentComponentManager componentManagerCache;

  public final Object componentLock = new Object();

  /**
   * Set before the casts, so the entry point lookup happens once per instance whichever onAttach
   * runs first.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point has no members to inject; only the component and fragment types are checked.
      ListCustomizationEntryPoint entryPoint = (ListCustomizationEntryPoint) generatedComponent();
      ListCustomizationFragment fragment = UnsafeCasts.<ListCustomizationFragment>unsafeCast(this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws an IllegalStateException if this fragment, already wrapped for one activity, is
    // attached to another.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initContextWrapper();
    if (!injected) {
      injected = true;
      // The cast throws a ClassCastException if the generated component does not implement the
      // entry point.
      ListCustomizationEntryPoint entryPoint = (ListCustomizationEntryPoint) generatedComponent();
      ListCustomizationFragment fragment = UnsafeCasts.<ListCustomizationFragment>unsafeCast(this);
    }
  }

  /**
   * Returns the component manager of this fragment, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while no manager exists, and the inner check
    // stops a second one from being created.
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
      // Stored alongside the wrapper so getContext can choose between null and the earlier wrapper
      // once the fragment is detached.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With the fix active, a detached fragment returns null; with it disabled, the wrapper from
    // the earlier attach is returned instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt create view models for this fragment and falls back to the default factory it
    // wraps.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater fragmentContextInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context wrapped for Hilt that is tied to this fragment.
    return fragmentContextInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(fragmentContextInflater, this));
  }
}
