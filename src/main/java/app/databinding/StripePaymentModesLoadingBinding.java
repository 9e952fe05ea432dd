/*
 * Wraps the root LinearLayout of the stripe_payment_modes_loading layout, which has no child views
 * looked up by id. inflate builds the layout and passes its root to bind, which only casts it and
 * keeps it; getRoot gives it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout stripe_payment_modes_loading: the views that PaymentModeBottomSheet reads.
 */
public final class StripePaymentModesLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public StripePaymentModesLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripePaymentModesLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripePaymentModesLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for the root's layout params; addView below attaches the root, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.stripe_payment_modes_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripePaymentModesLoadingBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here.
    return new StripePaymentModesLoadingBinding((LinearLayout) rootView);
  }
}
