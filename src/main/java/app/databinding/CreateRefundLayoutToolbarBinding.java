/*
 * Holds the refund toolbar block: a LinearLayout root that contains a Toolbar with id root and a
 * TextView with id label. bind finds the two in that order and returns all three views, or throws
 * a NullPointerException naming the first id not found. inflate builds the layout and hands it to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout create_refund_layout_toolbar: an included block of CreateRefundLayoutBinding.
 */
public final class CreateRefundLayoutToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike getRoot, which returns the outer LinearLayout, this field is the Toolbar found inside
   * it.
   */
  @NonNull
  public final Toolbar root;

  @NonNull
  public final TextView label;

  public CreateRefundLayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar root, @NonNull TextView label) {
    this.rootView = rootView;
    this.root = root;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRefundLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRefundLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_refund_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRefundLayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root;
      Toolbar root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.label;
      // label is searched from rootView's children just like root, so it need not sit inside the
      // Toolbar; the first matching descendant in child order wins.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CreateRefundLayoutToolbarBinding((LinearLayout) rootView, root, label);
    }
    // Example: with root present and label absent, id holds R.id.label when the block is left, so
    // the message names label.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
