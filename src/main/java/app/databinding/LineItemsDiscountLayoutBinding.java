/*
 * Binds line_items_discount_layout: a LinearLayout root with a tax treatment TextView, a discount
 * EditText and two SwitchCompat toggles. LineItemsBinding passes its discount_layout view to bind.
 * bind finds the four children in order and fails with the id of the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout line_items_discount_layout: an included block of LineItemsBinding.
 */
public final class LineItemsDiscountLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView taxTreatmentText;

  /**
   * Uses the same id name, discount_input, as the editor's discount field. Each binding searches
   * only under its own root, so each finds the view in its own layout.
   */
  @NonNull
  public final EditText discountInput;

  /**
   * percentageSwitch and amountSwitch are separate views. This binding keeps no link between their
   * states, and bind requires both.
   */
  @NonNull
  public final SwitchCompat percentageSwitch;

  @NonNull
  public final SwitchCompat amountSwitch;

  public LineItemsDiscountLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView taxTreatmentText, @NonNull EditText discountInput, @NonNull SwitchCompat percentageSwitch, @NonNull SwitchCompat amountSwitch) {
    this.rootView = rootView;
    this.taxTreatmentText = taxTreatmentText;
    this.discountInput = discountInput;
    this.percentageSwitch = percentageSwitch;
    this.amountSwitch = amountSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemsDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemsDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent provides layout params only. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.line_items_discount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemsDiscountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tax_treatment_text;
      TextView taxTreatmentText = ViewBindings.findChildViewById(rootView, id);
      if (taxTreatmentText == null) {
        break missingId;
      }

      id = R.id.discount_input;
      EditText discountInput = ViewBindings.findChildViewById(rootView, id);
      if (discountInput == null) {
        break missingId;
      }

      id = R.id.percentage_switch;
      SwitchCompat percentageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (percentageSwitch == null) {
        break missingId;
      }

      id = R.id.amount_switch;
      SwitchCompat amountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (amountSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException before the binding
      // is built.
      return new LineItemsDiscountLayoutBinding((LinearLayout) rootView, taxTreatmentText, discountInput, percentageSwitch, amountSwitch);
    }
    // For example, if only amount_switch is missing, the first three lookups succeed and the
    // message names amount_switch.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
