/*
 * Binds apply_credits_other_branches, a ConstraintLayout row with amount, balance, branch, date,
 * number and project-or-estimate value texts, plus labels and a project-or-estimate container that
 * may be absent. bind splits its lookups into two kinds. Six required views are checked one by
 * one, and any absence throws. Five optional ones are looked up only after all required ones
 * succeed and are passed to the constructor as found, possibly null. Callers must therefore
 * null-check amountLabel, balanceLabel, locationLabel, linearLayoutProjectOrEstimate and
 * projOrEstimate before use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout apply_credits_other_branches: one row of another branch's transaction, as
 * OtherBranchesCreditsFragment builds it. The labels and the project/estimate block may be absent.
 */
public final class ApplyCreditsOtherBranchesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RobotoRegularTextView amount;

  @Nullable
  public final RobotoRegularTextView amountLabel;

  @NonNull
  public final RobotoRegularTextView balance;

  @Nullable
  public final RobotoRegularTextView balanceLabel;

  @NonNull
  public final RobotoRegularTextView branch;

  /**
   * bind fills this field from the view with id branchLabel, not from an id named after the field.
   */
  @Nullable
  public final RobotoRegularTextView locationLabel;

  @NonNull
  public final RobotoRegularTextView date;

  @Nullable
  public final ConstraintLayout linearLayoutProjectOrEstimate;

  @NonNull
  public final RobotoRegularTextView number;

  @Nullable
  public final RobotoRegularTextView projOrEstimate;

  @NonNull
  public final RobotoRegularTextView projectsOrEstimateValue;

  /**
   * Parameters interleave required and optional views, each optional label following the value it
   * pairs with; bind relies on this exact order.
   */
  public ApplyCreditsOtherBranchesBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoRegularTextView amount,
      @Nullable RobotoRegularTextView amountLabel, @NonNull RobotoRegularTextView balance,
      @Nullable RobotoRegularTextView balanceLabel, @NonNull RobotoRegularTextView branch,
      @Nullable RobotoRegularTextView locationLabel, @NonNull RobotoRegularTextView date,
      @Nullable ConstraintLayout linearLayoutProjectOrEstimate, @NonNull RobotoRegularTextView number,
      @Nullable RobotoRegularTextView projOrEstimate, @NonNull RobotoRegularTextView projectsOrEstimateValue) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.balance = balance;
    this.balanceLabel = balanceLabel;
    this.branch = branch;
    this.locationLabel = locationLabel;
    this.date = date;
    this.linearLayoutProjectOrEstimate = linearLayoutProjectOrEstimate;
    this.number = number;
    this.projOrEstimate = projOrEstimate;
    this.projectsOrEstimateValue = projectsOrEstimateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyCreditsOtherBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCreditsOtherBranchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_credits_other_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCreditsOtherBranchesBinding bind(@NonNull View rootView) {
    int id;
    // Only the six required views are checked inside this block, in the order amount, balance,
    // branch, date, number, projects_or_estimate_value; for example, a row lacking both date and
    // number fails naming date.
    missingId: {
      id = R.id.amount;
      RobotoRegularTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      id = R.id.balance;
      RobotoRegularTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }
      id = R.id.branch;
      RobotoRegularTextView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }
      id = R.id.date;
      RobotoRegularTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.number;
      RobotoRegularTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }
      id = R.id.projects_or_estimate_value;
      RobotoRegularTextView projectsOrEstimateValue = ViewBindings.findChildViewById(rootView, id);
      if (projectsOrEstimateValue == null) {
        break missingId;
      }
      // The optional lookups happen here, after every required check has passed, so a missing
      // label or container never causes an exception. Each of those arguments sits next to the
      // required view it pairs with, matching the constructor's interleaved parameter order.
      return new ApplyCreditsOtherBranchesBinding((ConstraintLayout) rootView, amount,
          ViewBindings.findChildViewById(rootView, R.id.amount_label), balance,
          ViewBindings.findChildViewById(rootView, R.id.balance_label), branch,
          ViewBindings.findChildViewById(rootView, R.id.branchLabel), date,
          ViewBindings.findChildViewById(rootView, R.id.linearLayoutProjectOrEstimate), number,
          ViewBindings.findChildViewById(rootView, R.id.proj_or_estimate), projectsOrEstimateValue);
    }
    // Only required ids reach this point, because the optional ones are looked up outside the
    // checked sequence.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
