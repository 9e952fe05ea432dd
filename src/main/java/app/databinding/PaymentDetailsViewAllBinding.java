/*
 * Wraps payment_details_view_all, a LinearLayout root with one Button found by view_all_button.
 * Every inflate path ends in bind, which either returns the binding or throws a
 * NullPointerException naming view_all_button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout payment_details_view_all: the views that PaymentSubDetailsFragment reads.
 */
public final class PaymentDetailsViewAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button viewAllButton;

  public PaymentDetailsViewAllBinding(@NonNull LinearLayout rootView, @NonNull Button viewAllButton) {
    this.rootView = rootView;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailsViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout params. The view is added by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_details_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsViewAllBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.view_all_button;
      Button viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      return new PaymentDetailsViewAllBinding((LinearLayout) rootView, viewAllButton);
    }
    // id still names the button that was not found, and getResourceName turns it into a readable
    // resource name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
