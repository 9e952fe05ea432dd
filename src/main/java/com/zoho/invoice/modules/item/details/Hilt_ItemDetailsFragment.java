/*
 * Gives the item details fragment dependency injection by creating its Hilt component on demand
 * and injecting the fragment the first time it attaches. Both onAttach overloads call
 * initComponentContext before inject, so componentContext wraps the host context first.
 * getContext, onGetLayoutInflater and the default view-model factory then all resolve through that
 * wrapped context and Hilt's factories.
 */
package com.zoho.invoice.modules.item.details;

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
 * Hilt base for ItemDetailsFragment (the @AndroidEntryPoint fragment's generated base). It builds the
 * component lazily and injects the fragment once, on its first attach.
 */
public abstract class Hilt_ItemDetailsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once, from the first non-null base context, and kept for the fragment's life; the
   * Activity overload checks later attaches against it.
   */
  public ContextWrapper componentContext;

  /**
   * volatile together with componentLock gives double-checked lazy creation in componentManager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against injecting twice when both onAttach overloads run for the same attach.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ItemDetailsFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<ItemDetailsFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity fails here, because the wrapped context and component
    // were built for the first one.
    Preconditions.checkState(componentContext == null ||
          FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ItemDetailsFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<ItemDetailsFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock on the common path; the inner one stops two threads that both
    // saw null from creating separate managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the first wrapper, so getContext knows whether to return null while the
      // fragment is detached.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With the fix enabled, a detached fragment reports no context instead of handing back the
    // stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so Hilt view models get their dependencies while other view models
    // still come from the base factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context, so views inflated by this fragment can reach
    // the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public boolean disableGetContextFix;
}
