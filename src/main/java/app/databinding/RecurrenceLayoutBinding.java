/*
 * Wraps the inflated transaction_recurrence_layout view tree and keeps direct references to its
 * five required child views, so callers can read them without repeated lookups. Both inflate
 * overloads build the view tree and then pass it to bind, and bind is the only place an instance
 * is created. bind looks the children up by id in a fixed order. It either returns a complete
 * binding or throws, naming the first id it could not find.
 */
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
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.zsm.R;

/**
 * The repeat-every rows of a recurring profile: the frequency, and for a custom one the interval and its period.
 */
public final class RecurrenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lazyTransactionLayout;

  @NonNull
  public final Spinner frequencySpinner;

  @NonNull
  public final LinearLayout customerPeriodLayout;

  @NonNull
  public final RobotoRegularEditText periodValue;

  @NonNull
  public final Spinner periodSpinner;

  /**
   * Private, so every instance comes from bind and therefore holds only views that were found.
   */
  private RecurrenceLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lazyTransactionLayout, @NonNull Spinner frequencySpinner, @NonNull LinearLayout customerPeriodLayout, @NonNull RobotoRegularEditText periodValue, @NonNull Spinner periodSpinner) {
    this.rootView = rootView;
    this.lazyTransactionLayout = lazyTransactionLayout;
    this.frequencySpinner = frequencySpinner;
    this.customerPeriodLayout = customerPeriodLayout;
    this.periodValue = periodValue;
    this.periodSpinner = periodSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurrenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecurrenceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards, so the same
    // root object is both attached and bound. attachToParent true needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.transaction_recurrence_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecurrenceLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.lazy_transaction_layout;
      LinearLayout lazyTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (lazyTransactionLayout == null) {
        break missingId;
      }
      id = R.id.frequency_spinner;
      Spinner frequencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (frequencySpinner == null) {
        break missingId;
      }
      id = R.id.customer_period_layout;
      LinearLayout customerPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerPeriodLayout == null) {
        break missingId;
      }
      id = R.id.period_value;
      RobotoRegularEditText periodValue = ViewBindings.findChildViewById(rootView, id);
      if (periodValue == null) {
        break missingId;
      }
      id = R.id.period_spinner;
      Spinner periodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinner == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new RecurrenceLayoutBinding((LinearLayout) rootView, lazyTransactionLayout, frequencySpinner, customerPeriodLayout, periodValue, periodSpinner);
    }
    // Reached only by a break. For example, if frequency_spinner is absent, id still holds
    // R.id.frequency_spinner, its resource name goes into the exception message, and the later
    // three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
