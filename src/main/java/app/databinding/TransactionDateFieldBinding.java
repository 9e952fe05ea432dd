/*
 * Holds the label and value views of the inflated transaction_date_field layout. bind finds
 * date_label, then date_input, and builds the holder through the private constructor. If either is
 * missing, bind throws a NullPointerException naming the first absent id.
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
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * A date row of the create-transaction screen (transaction date, due / expiry / end date): the label and the picked date.
 */
public final class TransactionDateFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView dateLabel;

  /**
   * Declared as RobotoRegularTextView, the same class as dateLabel, not an edit text type.
   */
  @NonNull
  public final RobotoRegularTextView dateInput;

  /**
   * Private, so bind, reached directly or through either inflate, is the only path to an instance.
   */
  private TransactionDateFieldBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView dateLabel, @NonNull RobotoRegularTextView dateInput) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.dateInput = dateInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDateFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and attachToParent false, so the root is
    // returned unattached.
    View root = inflater.inflate(R.layout.transaction_date_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDateFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_label;
      RobotoRegularTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }
      id = R.id.date_input;
      RobotoRegularTextView dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      return new TransactionDateFieldBinding((LinearLayout) rootView, dateLabel, dateInput);
    }
    // If date_label is missing, date_input is never looked up and the message names date_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
