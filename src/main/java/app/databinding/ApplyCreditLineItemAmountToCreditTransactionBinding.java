/*
 * Inflates layout apply_credit_line_item_amount_to_credit_transaction, or takes its root, and
 * finds its three text views and two RecyclerViews, keeping them in public fields. Both inflate
 * overloads funnel into bind. bind throws with the absent view's resource name, so a binding
 * exists only when all five views were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout apply_credit_line_item_amount_to_credit_transaction: an included block of ApplyCreditLineItemBinding.
 */
public final class ApplyCreditLineItemAmountToCreditTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView setHint;

  @NonNull
  public final TextView post;

  @NonNull
  public final RecyclerView addTextChangedListener;

  @NonNull
  public final RecyclerView onFocusChangeListener;

  @NonNull
  public final TextView hint;

  /**
   * Stores the views in parameter order with no null check. addTextChangedListener and
   * onFocusChangeListener share the RecyclerView type, as do the three TextViews, so swapped
   * arguments still compile.
   */
  public ApplyCreditLineItemAmountToCreditTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView setHint, @NonNull TextView post, @NonNull RecyclerView addTextChangedListener, @NonNull RecyclerView onFocusChangeListener, @NonNull TextView hint) {
    this.rootView = rootView;
    this.setHint = setHint;
    this.post = post;
    this.addTextChangedListener = addTextChangedListener;
    this.onFocusChangeListener = onFocusChangeListener;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyCreditLineItemAmountToCreditTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back unattached and its XML layout params
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCreditLineItemAmountToCreditTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind expects, instead of
    // the parent; addView does the attaching.
    View root = inflater.inflate(R.layout.apply_credit_line_item_amount_to_credit_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCreditLineItemAmountToCreditTransactionBinding bind(@NonNull View rootView) {
    // After a break it holds the id whose lookup failed.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.set_hint;
      TextView setHint = ViewBindings.findChildViewById(rootView, id);
      if (setHint == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.add_text_changed_listener;
      RecyclerView addTextChangedListener = ViewBindings.findChildViewById(rootView, id);
      if (addTextChangedListener == null) {
        break missingId;
      }

      id = R.id.on_focus_change_listener;
      RecyclerView onFocusChangeListener = ViewBindings.findChildViewById(rootView, id);
      if (onFocusChangeListener == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, and the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ApplyCreditLineItemAmountToCreditTransactionBinding((LinearLayout) rootView, setHint, post, addTextChangedListener, onFocusChangeListener, hint);
    }
    // Example: with no on_focus_change_listener view, the lookups of set_hint, post and
    // add_text_changed_listener succeed, and the message ends with on_focus_change_listener's
    // resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
