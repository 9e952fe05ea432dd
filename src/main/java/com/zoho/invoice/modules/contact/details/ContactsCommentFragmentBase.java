/*
 * Connects ContactsCommentFragment to Hilt. On attach it wraps the host context in a component
 * context, creates one FragmentComponentManager on first use, and on the first attach only
 * resolves the fragment's component as ContactsCommentFragmentComponent. getContext,
 * onGetLayoutInflater and the default ViewModel factory all go through that component, so views
 * and ViewModels created here can be supplied by Hilt. getContext also builds the wrapper itself
 * if attach has not done so yet.
 */
package com.zoho.invoice.modules.contact.details;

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

public abstract class ContactsCommentFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Because the flag is set before the component is resolved, the second of the two onAttach
   * overloads, if both run, skips the step.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // Resolving the component also creates the component manager if it does not exist yet.
      ContactsCommentFragmentComponent component = (ContactsCommentFragmentComponent) generatedComponent();
      ContactsCommentFragment fragment = UnsafeCasts.<ContactsCommentFragment>unsafeCast(this);
      // The component has nothing to inject into this fragment; it is only checked for null.
      component.getClass();
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached to a different activity than the one the cached component
    // context was built from, because that wrapper is never rebuilt.
    Preconditions.checkState(componentContext == null ||
          FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ContactsCommentFragmentComponent component = (ContactsCommentFragmentComponent) generatedComponent();
      ContactsCommentFragment fragment = UnsafeCasts.<ContactsCommentFragment>unsafeCast(this);
      // The component has nothing to inject into this fragment; it is only checked for null.
      component.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field and componentLock ensures that only one manager
    // is created, even across threads.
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
      // Runs once. Later calls keep the first wrapper, and the disableGetContextFix flag is read
      // from the same host context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After the fragment is detached this returns null, unless the get-context fix is disabled, in
    // which case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so that ViewModels requested through this fragment can be
    // created by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a component-aware wrapper so that views inflated for this
    // fragment see the Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Set in initComponentContext and read only by getContext.
   */
  public boolean disableGetContextFix;
}
