/*
 * Binds the associate_credits_other_branches layout, rooted at a ScrollView, with a list container
 * for other branches' rows and five optional header labels. bind requires only lineitem_root. The
 * five labels are looked up without checks and passed as null when absent, so callers must test
 * each before use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout associate_credits_other_branches: the column header and the list of other branches'
 * transactions. Only lineitem_root is required.
 */
public final class AssociateCreditsOtherBranchesBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * May be null: bind does not require this label, nor balanceLabel, moduleDate, moduleName or
   * projOrEstimate.
   */
  @Nullable
  public final RobotoMediumTextView amountLabel;

  @Nullable
  public final RobotoMediumTextView balanceLabel;

  @NonNull
  public final LinearLayout lineitemRoot;

  @Nullable
  public final RobotoMediumTextView moduleDate;

  @Nullable
  public final RobotoMediumTextView moduleName;

  @Nullable
  public final RobotoMediumTextView projOrEstimate;

  public AssociateCreditsOtherBranchesBinding(@NonNull ScrollView rootView, @Nullable RobotoMediumTextView amountLabel,
      @Nullable RobotoMediumTextView balanceLabel, @NonNull LinearLayout lineitemRoot, @Nullable RobotoMediumTextView moduleDate,
      @Nullable RobotoMediumTextView moduleName, @Nullable RobotoMediumTextView projOrEstimate) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.balanceLabel = balanceLabel;
    this.lineitemRoot = lineitemRoot;
    this.moduleDate = moduleDate;
    this.moduleName = moduleName;
    this.projOrEstimate = projOrEstimate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociateCreditsOtherBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociateCreditsOtherBranchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached, then added to the parent by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.associate_credits_other_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociateCreditsOtherBranchesBinding bind(@NonNull View rootView) {
    // Checked first and alone, so a missing container throws before any optional lookup runs; the
    // message names lineitem_root.
    LinearLayout lineitemRoot = ViewBindings.findChildViewById(rootView, R.id.lineitem_root);
    if (lineitemRoot == null) {
      String missingName = rootView.getResources().getResourceName(R.id.lineitem_root);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
    // Arguments follow the constructor order, with lineitemRoot fourth. Each optional lookup
    // yields null rather than throwing when its id is not found, and a root that is not a
    // ScrollView throws ClassCastException.
    return new AssociateCreditsOtherBranchesBinding((ScrollView) rootView,
        ViewBindings.findChildViewById(rootView, R.id.amount_label),
        ViewBindings.findChildViewById(rootView, R.id.balance_label), lineitemRoot,
        ViewBindings.findChildViewById(rootView, R.id.moduleDate),
        ViewBindings.findChildViewById(rootView, R.id.moduleName),
        ViewBindings.findChildViewById(rootView, R.id.proj_or_estimate));
  }
}
