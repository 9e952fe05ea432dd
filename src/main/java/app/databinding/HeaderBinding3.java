package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout header3: the views that SubscriptionEditFragment reads.
 */
public final class HeaderBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner paymentFormSpinner;

  @NonNull
  public final LinearLayout paymentFormLayout;

  public HeaderBinding3(@NonNull LinearLayout rootView, @NonNull Spinner paymentFormSpinner, @NonNull LinearLayout paymentFormLayout) {
    this.rootView = rootView;
    this.paymentFormSpinner = paymentFormSpinner;
    this.paymentFormLayout = paymentFormLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding3 bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.payment_form_spinner;
      Spinner paymentFormSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormSpinner == null) {
        break missingId;
      }

      id = R.id.payment_form_layout;
      LinearLayout paymentFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormLayout == null) {
        break missingId;
      }

      return new HeaderBinding3((LinearLayout) rootView, paymentFormSpinner, paymentFormLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
