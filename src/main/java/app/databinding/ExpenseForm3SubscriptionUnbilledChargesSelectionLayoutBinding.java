/*
 * Wraps the unbilled-charges choice block, a LinearLayout root holding one RadioGroup, so callers
 * reach that group as a typed field instead of searching the view tree. Either inflate creates the
 * layout and hands its root to bind. bind finds the RadioGroup and either returns the binding or
 * throws a NullPointerException naming the id it could not find. A caller that already holds an
 * inflated view can call bind directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout expense_form3_subscription_unbilled_charges_selection_layout: an included block of SubscriptionTermBinding.
 */
public final class ExpenseForm3SubscriptionUnbilledChargesSelectionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup unbilledChargesOption;

  public ExpenseForm3SubscriptionUnbilledChargesSelectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup unbilledChargesOption) {
    this.rootView = rootView;
    this.unbilledChargesOption = unbilledChargesOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseForm3SubscriptionUnbilledChargesSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseForm3SubscriptionUnbilledChargesSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-made layout parameters, and
    // it returns the root rather than parent. The attaching happens by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.expense_form3_subscription_unbilled_charges_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseForm3SubscriptionUnbilledChargesSelectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.unbilled_charges_option;
      RadioGroup unbilledChargesOption = ViewBindings.findChildViewById(rootView, id);
      if (unbilledChargesOption == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ExpenseForm3SubscriptionUnbilledChargesSelectionLayoutBinding((LinearLayout) rootView, unbilledChargesOption);
    }
    // This is reached only through a break, so id holds the id that was not found, and its
    // resource name goes into the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
