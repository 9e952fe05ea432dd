/*
 * Binds the included multi-branch block: a Spinner, a label and a second Spinner.
 * PayViaICICIBinding.bind finds the block's container by multi_branch_spinner_layout and passes it
 * here. bind then searches beneath that container in order and throws at the first absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout pay_via_icicimulti_branch_spinner_layout: an included block of PayViaICICIBinding.
 */
public final class PayViaICICIMultiBranchSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Shares the id multi_branch_spinner_layout with the container the parent screen looks up; the
   * two lookups differ only in where the search starts.
   */
  @NonNull
  public final Spinner multiBranchSpinnerLayout;

  @NonNull
  public final TextView multiBranchGstnLabel;

  @NonNull
  public final Spinner multiBranchGstnSpinner;

  /**
   * Stores the references without checks; bind supplies views it has already found.
   */
  public PayViaICICIMultiBranchSpinnerLayoutBinding(@NonNull LinearLayout rootView, @NonNull Spinner multiBranchSpinnerLayout, @NonNull TextView multiBranchGstnLabel, @NonNull Spinner multiBranchGstnSpinner) {
    this.rootView = rootView;
    this.multiBranchSpinnerLayout = multiBranchSpinnerLayout;
    this.multiBranchGstnLabel = multiBranchGstnLabel;
    this.multiBranchGstnSpinner = multiBranchGstnSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayViaICICIMultiBranchSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayViaICICIMultiBranchSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated view as bind's root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pay_via_icicimulti_branch_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayViaICICIMultiBranchSpinnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // findChildViewById searches each child's subtree but skips rootView itself. So this returns
      // the inner view with this id and never the container, even if the container carries the
      // same id.
      id = R.id.multi_branch_spinner_layout;
      Spinner multiBranchSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiBranchSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.multi_branch_gstn_label;
      TextView multiBranchGstnLabel = ViewBindings.findChildViewById(rootView, id);
      if (multiBranchGstnLabel == null) {
        break missingId;
      }

      id = R.id.multi_branch_gstn_spinner;
      Spinner multiBranchGstnSpinner = ViewBindings.findChildViewById(rootView, id);
      if (multiBranchGstnSpinner == null) {
        break missingId;
      }

      // The cast requires the block's root to be a LinearLayout.
      return new PayViaICICIMultiBranchSpinnerLayoutBinding((LinearLayout) rootView, multiBranchSpinnerLayout, multiBranchGstnLabel, multiBranchGstnSpinner);
    }
    // id names the first failing lookup; when called from PayViaICICIBinding.bind, this exception
    // ends that method too, before its later lookups run.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
