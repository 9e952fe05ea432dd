/*
 * Gives ReceiveBottomSheetBinding typed access to the item footer block, the layout
 * receive_bottom_sheet_item_footer, by finding its root and footer_view children below the block's
 * outer LinearLayout. The parent binding calls bind with the included view; inflate builds a fresh
 * tree and then calls the same bind. Lookups run root first, then footer_view, and the first
 * missing one ends bind with an exception carrying its resource name.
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
import com.zoho.zsm.R;

/**
 * Binding of layout receive_bottom_sheet_item_footer: an included block of ReceiveBottomSheetBinding.
 */
public final class ReceiveBottomSheetItemFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field named root is a child found by id, not the block itself; code that needs the block's
   * outer view uses getRoot or rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout footerView;

  public ReceiveBottomSheetItemFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull LinearLayout footerView) {
    this.rootView = rootView;
    this.root = root;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveBottomSheetItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveBottomSheetItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.receive_bottom_sheet_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveBottomSheetItemFooterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.footer_view;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The outer view must be a LinearLayout; the cast runs only after both children were found.
      return new ReceiveBottomSheetItemFooterBinding((LinearLayout) rootView, root, footerView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
