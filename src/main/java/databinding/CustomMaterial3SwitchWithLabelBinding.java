/*
 * Pairs a label TextView with a CustomMaterial3Switch from the custom_material3_switch_with_label
 * layout. inflate creates the tree and calls bind. bind finds label and then switch_view under the
 * root and builds the binding only if both exist. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.CustomMaterial3Switch;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout custom_material3_switch_with_label: the views that CustomMaterial3SwitchWithLabel reads.
 */
public final class CustomMaterial3SwitchWithLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * The view at switch_view must be a CustomMaterial3Switch or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CustomMaterial3Switch switchView;

  public CustomMaterial3SwitchWithLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull CustomMaterial3Switch switchView) {
    this.rootView = rootView;
    this.label = label;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMaterial3SwitchWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMaterial3SwitchWithLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root even with a parent, which
    // still supplies layout params; addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_material3_switch_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMaterial3SwitchWithLabelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // label is checked first, so with both views absent the message names label and not
      // switch_view.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.switch_view;
      CustomMaterial3Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass, so a root of another class
      // throws ClassCastException here.
      return new CustomMaterial3SwitchWithLabelBinding((LinearLayout) rootView, label, switchView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
