/*
 * Wraps the progress block of the payment details screen. The block's root is a LinearLayout and
 * there are no child views to look up, so bind only casts the view it is given and never raises
 * the missing-view error.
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
 * Binding of layout payments_details_progress: the views that PaymentsDetailsFragment reads.
 */
public final class PaymentsDetailsProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  public PaymentsDetailsProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsDetailsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsDetailsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the block's own root because it does not attach; addView attaches it
    // below only when asked.
    View root = inflater.inflate(R.layout.payments_details_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsDetailsProgressBinding bind(@NonNull View rootView) {
    // rootView and rootLayout are the same LinearLayout object; a root of any other type fails
    // here with a ClassCastException.
    return new PaymentsDetailsProgressBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
