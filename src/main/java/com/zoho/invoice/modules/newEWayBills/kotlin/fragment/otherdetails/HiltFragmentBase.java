/*
 * Base bottom sheet fragment that links the fragment to Hilt's fragment component. It wraps the
 * host context so component lookups resolve through the fragment, creates the component manager
 * lazily, and runs a one-time component lookup when attached. Either onAttach overload builds the
 * wrapper from the attached context before the lookup. The view model factory and the layout
 * inflater both route through the same component.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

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

public abstract class HiltFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  /**
   * Lock for that creation; only the first caller holding it builds the manager.
   */
  public final Object componentLock = new Object();

  // Set once the component has been looked up for this fragment.
  public boolean injected = false;

  public ContextWrapper contextWrapper;
  public boolean isContextFixDisabled;

  /**
   * The wrapper and the fix flag are both set only on the first call, so later calls keep them as
   * they were then, even across a new attach.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attachment the base context is null; unless the context fix is disabled, null is
    // returned instead of a wrapper.
    if (super.getContext() == null && !isContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left over from an earlier attach must belong to this same activity; attaching to a
    // different activity fails the check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unsynchronized read skips the lock once the manager exists, and the second read under
    // the lock stops two threads from each creating one.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  private FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void inject() {
    // Guarding on the flag keeps a second onAttach call from repeating the lookup.
    if (!injected) {
      injected = true;
      // Nothing is injected into the fragment; the component and the fragment are only cast to their types.
      EWayBillTransporterEntryPoint injector =
          (EWayBillTransporterEntryPoint) generatedComponent();
      TransporterListBottomSheetFragment fragment = UnsafeCasts.unsafeCast(this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass factory, so view models created for this
    // fragment go through the component.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a component-aware context wrapper, so views inflated for this
    // fragment resolve through the same component.
    return superLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }
}
