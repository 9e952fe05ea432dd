/*
 * Wraps the inflated transaction_partial_payments layout and its partial-payments checkbox.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an existing view straight to bind. bind looks the checkbox up beneath the root and
 * builds the binding, or throws an exception that names the missing id.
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
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.zsm.R;

/**
 * The allow-partial-payments row of the create-transaction screen.
 */
public final class PartialPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularCheckBox allowPartialPayments;

  /**
   * Private, so instances come from bind, which has already found the checkbox and checked it for
   * null.
   */
  private PartialPaymentsBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularCheckBox allowPartialPayments) {
    this.rootView = rootView;
    this.allowPartialPayments = allowPartialPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // the add is done separately so the inflated view itself stays bind's root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_partial_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialPaymentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allow_partial_payments;
      RobotoRegularCheckBox allowPartialPayments = ViewBindings.findChildViewById(rootView, id);
      if (allowPartialPayments == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new PartialPaymentsBinding((LinearLayout) rootView, allowPartialPayments);
    }
    // Reached only through the break: id still holds the id that was not found, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
