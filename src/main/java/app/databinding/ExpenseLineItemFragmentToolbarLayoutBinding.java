/*
 * Binds the line item sheet's toolbar: a LinearLayout root containing an inner view with the id
 * root, a title TextView and a close ImageView. inflate builds it, and bind looks up the three
 * children in the order root, title, close. bind throws a NullPointerException with the first
 * absent id. ExpenseLineItemFragmentBinding.bind calls bind on the view it finds at
 * toolbar_layout, so a failure here surfaces while that sheet is binding.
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
 * Binding of layout expense_line_item_fragment_toolbar_layout: an included block of ExpenseLineItemFragmentBinding.
 */
public final class ExpenseLineItemFragmentToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the inner view with the id root, not the toolbar's top view; getRoot returns rootView,
   * not this field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView closeBtn;

  public ExpenseLineItemFragmentToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvTitle, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.root = root;
    this.tvTitle = tvTitle;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseLineItemFragmentToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseLineItemFragmentToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflation makes the call return the toolbar's root, which bind takes as
    // rootView.
    View root = inflater.inflate(R.layout.expense_line_item_fragment_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseLineItemFragmentToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The search skips rootView itself, so this only matches a descendant that carries the id
      // root.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The close button is checked last, so a toolbar missing both the title and the close button
      // reports only tv_title.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The cast requires the toolbar layout's top view to be a LinearLayout.
      return new ExpenseLineItemFragmentToolbarLayoutBinding((LinearLayout) rootView, root, tvTitle, closeBtn);
    }
    // Only the break path reaches this line, so id names the view that stopped the lookups.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
