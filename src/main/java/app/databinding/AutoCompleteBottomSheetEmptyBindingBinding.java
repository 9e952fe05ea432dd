/*
 * Wraps the auto_complete_bottom_sheet_empty_binding layout. bind requires three children,
 * root_layout, empty_image and empty_text, checked in that order, and throws a
 * NullPointerException naming the first one it cannot find; inflate builds the layout and defers
 * to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout auto_complete_bottom_sheet_empty_binding: an included block of AutoCompleteBottomSheetBinding.
 */
public final class AutoCompleteBottomSheetEmptyBindingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child found under root_layout, separate from rootView, which is the top view handed to bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  public AutoCompleteBottomSheetEmptyBindingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView emptyImage, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteBottomSheetEmptyBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteBottomSheetEmptyBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.auto_complete_bottom_sheet_empty_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteBottomSheetEmptyBindingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.empty_image;
      // The ImageView cast is applied at this assignment, so a view of another class under
      // empty_image fails here and not on first use.
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The top view itself must be a LinearLayout for this cast to succeed.
      return new AutoCompleteBottomSheetEmptyBindingBinding((LinearLayout) rootView, rootLayout, emptyImage, emptyText);
    }
    // If only empty_text is missing, both earlier lookups pass, id holds R.id.empty_text, and the
    // message names that id.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
