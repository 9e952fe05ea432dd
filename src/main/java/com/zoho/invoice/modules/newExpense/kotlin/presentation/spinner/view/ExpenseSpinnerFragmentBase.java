/*
 * Hilt base for the expense spinner fragment: it wraps the host context so Hilt can reach a
 * fragment component, which it creates lazily. Attaching through either overload builds the
 * wrapper and runs the entry-point lookup once, guarded by the injected flag. Context and
 * layout-inflater requests return Hilt-wrapped contexts so inflated views share that component,
 * and the default view-model factory goes through Hilt's fragment factory.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view;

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

public abstract class ExpenseSpinnerFragmentBase extends BaseSpinnerFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and returned by getContext from then on.
   */
  public ContextWrapper contextWrapper;

  /**
   * Captured alongside the wrapper; controls whether getContext still returns the wrapper once the
   * host context is gone.
   */
  public boolean isGetContextFixDisabled;

  /**
   * Volatile so the lock-free null check in componentManager() never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before the lookup, so repeated attaches through either overload skip it.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ExpenseSpinnerEntryPoint entryPoint = (ExpenseSpinnerEntryPoint) generatedComponent();
      ExpenseSpinnerFragment fragment = UnsafeCasts.unsafeCast(this);
      entryPoint.getClass();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching is allowed only to the same activity; a wrapper tied to another activity makes
    // checkState throw.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ExpenseSpinnerEntryPoint entryPoint = (ExpenseSpinnerEntryPoint) generatedComponent();
      ExpenseSpinnerFragment fragment = UnsafeCasts.unsafeCast(this);
      entryPoint.getClass();
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock so racing threads that both saw null create only one
        // manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built from super.getContext(), the raw host context, since the overridden getContext
      // returns this wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // A detached fragment reports no context unless the get-context fix is disabled
    if (super.getContext() == null && !isGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so @HiltViewModel classes are injected and other view models use
    // the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Cloned with a Hilt wrapper so views inflated here resolve the fragment component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
