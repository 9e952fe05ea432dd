/*
 * Inflates layout apply_credit_line_item, or takes its root, and finds its fourteen views, giving
 * them out as public fields. Both inflate overloads end in bind, which checks each id in turn. It
 * builds the binding only when every view is found, and otherwise throws naming the first absent
 * id. Twelve of the views are TextViews; the other two are the editable amount and the
 * project-or-estimate LinearLayout.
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
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.zsm.R;

/**
 * Binding of layout apply_credit_line_item: the views that CurrentBranchCreditsFragment reads.
 */
public final class ApplyCreditLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * The one editable view; the view with this id must be a RobotoRegularEditText or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RobotoRegularEditText amountToCreditTransaction;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView projectsOrEstimateValue;

  @NonNull
  public final TextView payFull;

  @NonNull
  public final TextView branch;

  @NonNull
  public final TextView branchAndLabel;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout linearLayoutProjectOrEstimate;

  @NonNull
  public final TextView projOrEstimate;

  @NonNull
  public final TextView branchLabel;

  /**
   * Stores all views in parameter order with no null check. Twelve of them are TextViews, so a
   * swapped pair compiles and binds the wrong views.
   */
  public ApplyCreditLineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull RobotoRegularEditText amountToCreditTransaction, @NonNull TextView number, @NonNull TextView balanceLabel, @NonNull TextView balance, @NonNull TextView projectsOrEstimateValue, @NonNull TextView payFull, @NonNull TextView branch, @NonNull TextView branchAndLabel, @NonNull TextView amountLabel, @NonNull TextView date, @NonNull LinearLayout linearLayoutProjectOrEstimate, @NonNull TextView projOrEstimate, @NonNull TextView branchLabel) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountToCreditTransaction = amountToCreditTransaction;
    this.number = number;
    this.balanceLabel = balanceLabel;
    this.balance = balance;
    this.projectsOrEstimateValue = projectsOrEstimateValue;
    this.payFull = payFull;
    this.branch = branch;
    this.branchAndLabel = branchAndLabel;
    this.amountLabel = amountLabel;
    this.date = date;
    this.linearLayoutProjectOrEstimate = linearLayoutProjectOrEstimate;
    this.projOrEstimate = projOrEstimate;
    this.branchLabel = branchLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyCreditLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCreditLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value the row's own root, which bind casts; addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.apply_credit_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCreditLineItemBinding bind(@NonNull View rootView) {
    // Holds the id under test, so after a break it names the view that was not found.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_to_credit_transaction;
      // A view with this id that is not a RobotoRegularEditText makes this assignment throw
      // ClassCastException instead of reaching the missing-view exception.
      RobotoRegularEditText amountToCreditTransaction = ViewBindings.findChildViewById(rootView, id);
      if (amountToCreditTransaction == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.balance_label;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.projects_or_estimate_value;
      TextView projectsOrEstimateValue = ViewBindings.findChildViewById(rootView, id);
      if (projectsOrEstimateValue == null) {
        break missingId;
      }

      id = R.id.pay_full;
      TextView payFull = ViewBindings.findChildViewById(rootView, id);
      if (payFull == null) {
        break missingId;
      }

      id = R.id.branch;
      TextView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.branch_and_label;
      TextView branchAndLabel = ViewBindings.findChildViewById(rootView, id);
      if (branchAndLabel == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.linear_layout_project_or_estimate;
      // The only container among the bound views; its lookup runs after date and before
      // proj_or_estimate.
      LinearLayout linearLayoutProjectOrEstimate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProjectOrEstimate == null) {
        break missingId;
      }

      id = R.id.proj_or_estimate;
      TextView projOrEstimate = ViewBindings.findChildViewById(rootView, id);
      if (projOrEstimate == null) {
        break missingId;
      }

      id = R.id.branch_label;
      TextView branchLabel = ViewBindings.findChildViewById(rootView, id);
      if (branchLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The arguments follow the constructor's
      // order, and the cast throws ClassCastException for a root that is not a LinearLayout.
      return new ApplyCreditLineItemBinding((LinearLayout) rootView, amount, amountToCreditTransaction, number, balanceLabel, balance, projectsOrEstimateValue, payFull, branch, branchAndLabel, amountLabel, date, linearLayoutProjectOrEstimate, projOrEstimate, branchLabel);
    }
    // Example: a layout with every view but branch_label passes thirteen lookups, breaks at the
    // last one, and the message ends in branch_label's resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
