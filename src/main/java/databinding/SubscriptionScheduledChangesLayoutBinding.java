/*
 * Holds seven views found inside the LinearLayout root of subscription_scheduled_changes_layout:
 * five TextViews and two LinearLayouts. inflate creates the tree, and bind resolves the ids one
 * after another, stopping at the first absent one. A holder is built only when all seven are
 * present. Callers reach these views through public final fields that never change after
 * construction.
 */
package databinding;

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
 * Binding of layout subscription_scheduled_changes_layout: the views that SubscriptionOverviewFragment reads.
 */
public final class SubscriptionScheduledChangesLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView changesTitle;

  @NonNull
  public final LinearLayout changesLineItems;

  @NonNull
  public final LinearLayout changesTotalLineitem;

  @NonNull
  public final TextView dropScheduledChanges;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView lineSeparator1;

  @NonNull
  public final TextView lineSeparator2;

  public SubscriptionScheduledChangesLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView changesTitle, @NonNull LinearLayout changesLineItems, @NonNull LinearLayout changesTotalLineitem, @NonNull TextView dropScheduledChanges, @NonNull TextView okTv, @NonNull TextView lineSeparator1, @NonNull TextView lineSeparator2) {
    this.rootView = rootView;
    this.changesTitle = changesTitle;
    this.changesLineItems = changesLineItems;
    this.changesTotalLineitem = changesTotalLineitem;
    this.dropScheduledChanges = dropScheduledChanges;
    this.okTv = okTv;
    this.lineSeparator1 = lineSeparator1;
    this.lineSeparator2 = lineSeparator2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionScheduledChangesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionScheduledChangesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_scheduled_changes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to the declared type at assignment. A view with the right id but
   * another class therefore throws ClassCastException instead of breaking out with a missing-id
   * message.
   */
  @NonNull
  public static SubscriptionScheduledChangesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.changes_title;
      TextView changesTitle = ViewBindings.findChildViewById(rootView, id);
      if (changesTitle == null) {
        break missingId;
      }

      // Only the changes_line_items container itself is checked; whatever children it holds are
      // not captured by this binding.
      id = R.id.changes_line_items;
      LinearLayout changesLineItems = ViewBindings.findChildViewById(rootView, id);
      if (changesLineItems == null) {
        break missingId;
      }

      id = R.id.changes_total_lineitem;
      LinearLayout changesTotalLineitem = ViewBindings.findChildViewById(rootView, id);
      if (changesTotalLineitem == null) {
        break missingId;
      }

      id = R.id.drop_scheduled_changes;
      TextView dropScheduledChanges = ViewBindings.findChildViewById(rootView, id);
      if (dropScheduledChanges == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // line_separator1 and line_separator2 are bound as TextViews, so the layout must declare
      // them as TextView or a subclass; a plain View there fails the cast.
      id = R.id.line_separator1;
      TextView lineSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator1 == null) {
        break missingId;
      }

      id = R.id.line_separator2;
      TextView lineSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator2 == null) {
        break missingId;
      }

      // With all seven ids present, the arguments are passed in lookup order, with rootView first
      // after its cast to LinearLayout. The constructor assigns them to fields in the same order.
      return new SubscriptionScheduledChangesLayoutBinding((LinearLayout) rootView, changesTitle, changesLineItems, changesTotalLineitem, dropScheduledChanges, okTv, lineSeparator1, lineSeparator2);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
