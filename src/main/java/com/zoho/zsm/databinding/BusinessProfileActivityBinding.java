/*
 * Wraps the inflated business profile layout for its screen; the root FrameLayout is itself the
 * container, so no child lookup runs and nothing can be reported missing.
 */
package com.zoho.zsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.zsm.R;

/** Binding of the business profile screen (business_profile_activity): the container its fragment goes in. */
public final class BusinessProfileActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public BusinessProfileActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.container = rootView;
  }

  @NonNull
  public static BusinessProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach the returned root itself.
    return new BusinessProfileActivityBinding((FrameLayout) inflater.inflate(R.layout.business_profile_activity, null, false));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
