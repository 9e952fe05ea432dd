/*
 * Binds receive_bottom_sheet_select_all_row, the row ReceiveBottomSheetBinding includes as
 * select_all_row, and exposes its label, two inner LinearLayouts and a divider. bind checks the
 * four children in the order label_text, footer_layout, content_layout, divider and throws at the
 * first one missing. Only when all four exist does it wrap them together with the root. inflate
 * does nothing beyond creating the tree, attaching it when asked, and calling bind.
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
 * Binding of layout receive_bottom_sheet_select_all_row: an included block of ReceiveBottomSheetBinding.
 */
public final class ReceiveBottomSheetSelectAllRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as a plain View, so any widget carrying the divider id satisfies the lookup, but only
   * View members are reachable without a cast.
   */
  @NonNull
  public final View divider;

  public ReceiveBottomSheetSelectAllRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull LinearLayout footerLayout, @NonNull LinearLayout contentLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveBottomSheetSelectAllRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveBottomSheetSelectAllRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.receive_bottom_sheet_select_all_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveBottomSheetSelectAllRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.label_text;
      // findChildViewById infers TextView from the assignment. A view with this id but of another
      // type is found, then fails with ClassCastException on this line instead of being reported
      // as missing.
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ReceiveBottomSheetSelectAllRowBinding((LinearLayout) rootView, labelText, footerLayout, contentLayout, divider);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // The message names only the first absent child. If label_text and divider are both missing,
    // just label_text is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
