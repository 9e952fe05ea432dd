/*
 * Gives typed access to the apply button and the reset row of an inflated actions layout. inflate
 * builds the tree from the layout resource and hands its root to bind. bind looks up both children
 * by id in turn and throws, naming the first missing id, before any binding is constructed.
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
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout filter_bottom_sheet_filter_actions: an included block of FilterBottomSheetBinding.
 */
public final class FilterBottomSheetFilterActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final LinearLayout resetLayout;

  public FilterBottomSheetFilterActionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton applyButton, @NonNull LinearLayout resetLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.resetLayout = resetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBottomSheetFilterActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBottomSheetFilterActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params here; attachment happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_bottom_sheet_filter_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBottomSheetFilterActionsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // Checked only after apply_button was found, so when both are absent the message names
      // apply_button.
      id = R.id.reset_layout;
      LinearLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new FilterBottomSheetFilterActionsBinding((LinearLayout) rootView, applyButton, resetLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
