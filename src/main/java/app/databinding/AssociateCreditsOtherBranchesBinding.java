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
 * Binding of layout associate_credits_other_branches: the views that OtherBranchesCreditsFragment reads.
 */
public final class AssociateCreditsOtherBranchesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView moduleDate;

  @NonNull
  public final LinearLayout lineitemRoot;

  @NonNull
  public final TextView projOrEstimate;

  public AssociateCreditsOtherBranchesBinding(@NonNull LinearLayout rootView, @NonNull TextView amountLabel, @NonNull TextView balanceLabel, @NonNull TextView moduleName, @NonNull TextView moduleDate, @NonNull LinearLayout lineitemRoot, @NonNull TextView projOrEstimate) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.balanceLabel = balanceLabel;
    this.moduleName = moduleName;
    this.moduleDate = moduleDate;
    this.lineitemRoot = lineitemRoot;
    this.projOrEstimate = projOrEstimate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociateCreditsOtherBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociateCreditsOtherBranchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.associate_credits_other_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociateCreditsOtherBranchesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.balance_label;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.module_name;
      TextView moduleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.module_date;
      TextView moduleDate = ViewBindings.findChildViewById(rootView, id);
      if (moduleDate == null) {
        break missingId;
      }

      id = R.id.lineitem_root;
      LinearLayout lineitemRoot = ViewBindings.findChildViewById(rootView, id);
      if (lineitemRoot == null) {
        break missingId;
      }

      id = R.id.proj_or_estimate;
      TextView projOrEstimate = ViewBindings.findChildViewById(rootView, id);
      if (projOrEstimate == null) {
        break missingId;
      }

      return new AssociateCreditsOtherBranchesBinding((LinearLayout) rootView, amountLabel, balanceLabel, moduleName, moduleDate, lineitemRoot, projOrEstimate);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
