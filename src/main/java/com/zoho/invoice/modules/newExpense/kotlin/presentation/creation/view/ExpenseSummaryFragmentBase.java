/*
 * Hilt base for the expense summary bottom sheet: it wraps the host context so Hilt can resolve a
 * fragment component, and builds that component lazily. Either onAttach overload creates the
 * wrapper and performs the entry-point lookup once, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out Hilt-wrapped contexts, so inflated views see the same component.
 * The default view-model factory is routed through Hilt's fragment factory.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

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

public abstract class ExpenseSummaryFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper and then reused by getContext; stays null until the first
   * attach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context at the moment the wrapper is built; getContext uses it to decide
   * what a detached fragment returns.
   */
  public boolean isGetContextFixDisabled;

  /**
   * Volatile so the unlocked null check in componentManager() sees a fully published instance.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the lookup so a later onAttach through either overload skips it.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ExpenseSummaryFragmentEntryPoint injector = (ExpenseSummaryFragmentEntryPoint) generatedComponent();
      ExpenseSummaryFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach is allowed only to the same activity; an existing wrapper tied to a
    // different activity makes checkState throw.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ExpenseSummaryFragmentEntryPoint injector = (ExpenseSummaryFragmentEntryPoint) generatedComponent();
      ExpenseSummaryFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.getClass();
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two threads that both saw null do not build two managers.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext(), the raw host context, because this class's getContext returns the
      // wrapper itself.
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
    // Hilt's fragment factory wraps the default one, so @HiltViewModel classes are injected and
    // other view models fall back to the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater with a Hilt wrapper so views inflated for this fragment resolve the
    // fragment component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
