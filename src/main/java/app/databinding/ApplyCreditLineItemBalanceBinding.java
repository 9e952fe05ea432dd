/*
 * Inflates layout apply_credit_line_item_balance, or takes its root, and finds its three text
 * views: val, binding and text. bind is the common end of both inflate overloads and throws,
 * naming the absent id, unless all three are present.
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
 * Binding of layout apply_credit_line_item_balance: an included block of ApplyCreditLineItemBinding.
 */
public final class ApplyCreditLineItemBalanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView val;

  @NonNull
  public final TextView binding;

  @NonNull
  public final TextView text;

  /**
   * All three parameters are TextViews, so their order must match bind's call; a swap compiles and
   * crosses the fields.
   */
  public ApplyCreditLineItemBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView val, @NonNull TextView binding, @NonNull TextView text) {
    this.rootView = rootView;
    this.val = val;
    this.binding = binding;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyCreditLineItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCreditLineItemBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the layout's own root reaches bind; addView attaches it if
    // asked.
    View root = inflater.inflate(R.layout.apply_credit_line_item_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCreditLineItemBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.val;
      TextView val = ViewBindings.findChildViewById(rootView, id);
      if (val == null) {
        break missingId;
      }

      id = R.id.binding;
      TextView binding = ViewBindings.findChildViewById(rootView, id);
      if (binding == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ApplyCreditLineItemBalanceBinding((LinearLayout) rootView, val, binding, text);
    }
    // Example: a layout that has val and binding but lacks text gives a message ending with text's
    // resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
