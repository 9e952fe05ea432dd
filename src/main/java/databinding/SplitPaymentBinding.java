/*
 * Exposes the split payment screen's views (rows container, totals, header actions and the remove
 * and add controls) as final fields. inflate builds split_payment_fragment and passes its root to
 * bind, which resolves eleven ids beneath that root and constructs the binding only when every one
 * is found. A caller can also run bind on a root it inflated itself; either way a missing id ends
 * in a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout split_payment_fragment: the views that SplitPaymentFragment reads.
 */
public final class SplitPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView removeSplitPaymentText;

  @NonNull
  public final LinearLayout splitPaymentDetailsLayout;

  @NonNull
  public final NestedScrollView splitPaymentScrollView;

  @NonNull
  public final LinearLayout removeSplitPaymentLayout;

  @NonNull
  public final MaterialButton addSplitPaymentTextButton;

  @NonNull
  public final TextView totalTextValue;

  @NonNull
  public final TextView balanceAmountValue;

  /**
   * With generic ids such as title and close, the lookup returns the first match in child order
   * beneath the root, so a nested view reusing the id earlier in the tree would be bound instead.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView savePaymentSplit;

  /**
   * The last id bound, so an absent rows container is reported only when every other view exists.
   */
  @NonNull
  public final LinearLayout rowsLayout;

  public SplitPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView removeSplitPaymentText, @NonNull LinearLayout splitPaymentDetailsLayout, @NonNull NestedScrollView splitPaymentScrollView, @NonNull LinearLayout removeSplitPaymentLayout, @NonNull MaterialButton addSplitPaymentTextButton, @NonNull TextView totalTextValue, @NonNull TextView balanceAmountValue, @NonNull TextView title, @NonNull TextView close, @NonNull TextView savePaymentSplit, @NonNull LinearLayout rowsLayout) {
    this.rootView = rootView;
    this.removeSplitPaymentText = removeSplitPaymentText;
    this.splitPaymentDetailsLayout = splitPaymentDetailsLayout;
    this.splitPaymentScrollView = splitPaymentScrollView;
    this.removeSplitPaymentLayout = removeSplitPaymentLayout;
    this.addSplitPaymentTextButton = addSplitPaymentTextButton;
    this.totalTextValue = totalTextValue;
    this.balanceAmountValue = balanceAmountValue;
    this.title = title;
    this.close = close;
    this.savePaymentSplit = savePaymentSplit;
    this.rowsLayout = rowsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; attaching is done by addView below only when requested, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.split_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.remove_split_payment_text;
      TextView removeSplitPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (removeSplitPaymentText == null) {
        break missingId;
      }

      id = R.id.split_payment_details_layout;
      LinearLayout splitPaymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (splitPaymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.split_payment_scroll_view;
      // The scroll view is bound alongside the layouts inside it; each lookup searches the whole
      // subtree under the root, so nesting does not change how these ids are found.
      NestedScrollView splitPaymentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (splitPaymentScrollView == null) {
        break missingId;
      }

      id = R.id.remove_split_payment_layout;
      LinearLayout removeSplitPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeSplitPaymentLayout == null) {
        break missingId;
      }

      id = R.id.add_split_payment_text_button;
      MaterialButton addSplitPaymentTextButton = ViewBindings.findChildViewById(rootView, id);
      if (addSplitPaymentTextButton == null) {
        break missingId;
      }

      id = R.id.total_text_value;
      TextView totalTextValue = ViewBindings.findChildViewById(rootView, id);
      if (totalTextValue == null) {
        break missingId;
      }

      id = R.id.balance_amount_value;
      TextView balanceAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmountValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.save_payment_split;
      TextView savePaymentSplit = ViewBindings.findChildViewById(rootView, id);
      if (savePaymentSplit == null) {
        break missingId;
      }

      id = R.id.rows_layout;
      LinearLayout rowsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowsLayout == null) {
        break missingId;
      }

      // Every one of the eleven lookups has succeeded here; the cast to LinearLayout fails with
      // ClassCastException for any other root type.
      return new SplitPaymentBinding((LinearLayout) rootView, removeSplitPaymentText, splitPaymentDetailsLayout, splitPaymentScrollView, removeSplitPaymentLayout, addSplitPaymentTextButton, totalTextValue, balanceAmountValue, title, close, savePaymentSplit, rowsLayout);
    }
    // id still holds the failed lookup's id; getResourceName turns it into the qualified entry
    // name for the message, and would itself throw Resources.NotFoundException for an id unknown
    // to these resources.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
