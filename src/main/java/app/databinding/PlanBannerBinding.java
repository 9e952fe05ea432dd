/*
 * Binds the value_row2 layout, a RelativeLayout holding three text views: inflate builds the view
 * tree and hands it to bind, which finds the three children by id and fails with an exception
 * naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class PlanBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView amountText;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final RobotoRegularTextView valueText;

  public PlanBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoRegularTextView amountText, @NonNull RobotoRegularTextView labelText,
      @NonNull RobotoRegularTextView valueText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate from adding the view while parent still supplies layout
    // parameters; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.value_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanBannerBinding bind(@NonNull View rootView) {
    // Lookups run in the order amount, label, value, and id always holds the id being looked up,
    // so after a miss it names that view; for example, a missing label_text leaves id at
    // R.id.label_text.
    int id = R.id.amount_text;
    RobotoRegularTextView amountText = ViewBindings.findChildViewById(rootView, id);
    if (amountText != null) {
      id = R.id.label_text;
      RobotoRegularTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText != null) {
        id = R.id.value_text;
        RobotoRegularTextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText != null) {
          // The root must be a RelativeLayout, or this cast throws ClassCastException.
          return new PlanBannerBinding((RelativeLayout) rootView, amountText, labelText, valueText);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
