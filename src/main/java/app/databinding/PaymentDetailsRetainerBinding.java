/*
 * Binds payment_details_retainer, a LinearLayout root holding two TextViews found by
 * retainer_label and unused_amount_label. inflate creates the layout, optionally attaches it and
 * passes it to bind. bind looks the labels up in that order and returns a binding only when both
 * exist, so neither field ever holds a missing view when the binding comes from bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout payment_details_retainer: the views that PaymentSubDetailsFragment reads.
 */
public final class PaymentDetailsRetainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView retainerLabel;

  @NonNull
  public final TextView unusedAmountLabel;

  public PaymentDetailsRetainerBinding(@NonNull LinearLayout rootView, @NonNull TextView retainerLabel, @NonNull TextView unusedAmountLabel) {
    this.rootView = rootView;
    this.retainerLabel = retainerLabel;
    this.unusedAmountLabel = unusedAmountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsRetainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailsRetainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params. Attaching happens by hand
    // below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_details_retainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsRetainerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.retainer_label;
      TextView retainerLabel = ViewBindings.findChildViewById(rootView, id);
      if (retainerLabel == null) {
        break missingId;
      }

      // Reached only once retainer_label was found, so a layout missing both labels is reported as
      // missing retainer_label.
      id = R.id.unused_amount_label;
      TextView unusedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (unusedAmountLabel == null) {
        break missingId;
      }

      return new PaymentDetailsRetainerBinding((LinearLayout) rootView, retainerLabel, unusedAmountLabel);
    }
    // id still holds the id of the lookup that failed, and getResourceName gives its readable name
    // for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
